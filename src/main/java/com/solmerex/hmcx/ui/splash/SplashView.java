package com.solmerex.hmcx.ui.splash;

import galsazo.mvp.View;

/**
 * The only callback, so a splash that never receives it stays open.
 */
public interface SplashView extends View<SplashPresenter> {
    /**
     * Leaves the splash for the next screen.
     */
    void stopSplash();
}
