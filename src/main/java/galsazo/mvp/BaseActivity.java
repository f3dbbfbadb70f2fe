package galsazo.mvp;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: sets {@link #initLayoutResId()} as content, binds ButterKnife, creates the
 * presenter and model when {@link MvpBinder} names them, then calls {@link #onViewCreated()}.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {
    private P mPresenter;

    @LayoutRes
    public abstract int initLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, or ButterKnife finds none of the views.
        setContentView(initLayoutResId());
        ButterKnife.bind(this);
        // This is null when no MvpBinder presenter is named; getPresenter() then returns null.
        mPresenter = Mvp.create(this);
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
