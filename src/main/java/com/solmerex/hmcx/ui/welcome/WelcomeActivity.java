/*
 * Supplies only its layout resource to AbsActivity; the activity itself adds no fragments and no
 * logic.
 */
package com.solmerex.hmcx.ui.welcome;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

/**
 * First-run guide; its layout holds WelcomeFragment.
 */
@MvpBinder
public class WelcomeActivity extends AbsActivity {

    @Override
    public int initLayoutResId() {
        return R.layout.activity_welcome;
    }
}
