package com.solmerex.hmcx.ui.splash;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

/**
 * Launcher; its layout holds SplashFragment, which picks the next screen.
 */
@MvpBinder
public class SplashActivity extends AbsActivity {

    /**
     * Sets only the layout; the fragment in it is created on inflation.
     */
    @Override
    public int initLayoutResId() {
        return R.layout.activity_splash;
    }
}
