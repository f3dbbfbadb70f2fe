package com.solmerex.hmcx.ui.base;

import android.support.annotation.StringRes;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;

/**
 * Activity whose layout includes layout_back_title: the title shows initTitle() and the back
 * button acts as Back. Subclasses bind R.id.other themselves when they use it.
 */
public abstract class BackTitleActivity extends AbsActivity {
    /**
     * Requires layout_back_title in the layout, or the binding finds no title view.
     */
    @BindView(R.id.title)
    TextView mTitleView;

    @StringRes
    public abstract int initTitle();

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mTitleView.setText(initTitle());
    }

    /**
     * A title set later (e.g. DriverServiceListActivity's title extra) shows in the title bar.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        // super keeps the window title in step with the text shown in the bar.
        super.setTitle(titleId);
        // mTitleView is null until bound, so a call before then throws.
        mTitleView.setText(titleId);
    }

    @OnClick(R.id.back)
    void onTitleBackClick() {
        onBackPressed();
    }
}
