package galsazo.mvp;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates {@link #initLayoutResId()}, binds ButterKnife, creates the presenter
 * and model named by {@link MvpBinder} (once, on the first view), then calls
 * {@link #onViewCreated()}. The views stay bound, as in BaseActivity: onDestroy and server answers
 * that arrive after the view is gone still reach them.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment {
    private P mPresenter;

    @LayoutRes
    public abstract int initLayoutResId();

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(initLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs on every new view, so after the view is recreated the fields point to the
        // new views.
        ButterKnife.bind(this, view);
        // The presenter outlives a recreated view and keeps its state and its join to this
        // fragment.
        if (mPresenter == null) {
            mPresenter = Mvp.create(this);
        }
        onViewCreated();
    }

    /**
     * Called once the views are bound and the presenter is joined.
     */
    public void onViewCreated() {
    }

    public P getPresenter() {
        return mPresenter;
    }
}
