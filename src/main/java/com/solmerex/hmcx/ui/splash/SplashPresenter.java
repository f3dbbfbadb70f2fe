package com.solmerex.hmcx.ui.splash;

import galsazo.mvp.Presenter;

/**
 * Has only start; the view learns the outcome solely through stopSplash.
 */
public interface SplashPresenter extends Presenter<SplashModel, SplashView> {
    /**
     * Starts the wait (and the account refresh when logged in) that ends in stopSplash.
     */
    void start();
}
