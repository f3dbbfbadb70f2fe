package galsazo.mvp;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates {@link #initLayoutResId()}, binds ButterKnife, creates the presenter
 * and model named by {@link MvpBinder} (once, on the first view), then calls
 * {@link #onViewCreated()}.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment {
    private P mPresenter;
    private Unbinder mUnbinder;

    @LayoutRes
    public abstract int initLayoutResId();

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return inflater.inflate(initLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public P getPresenter() {
        return mPresenter;
    }
}
