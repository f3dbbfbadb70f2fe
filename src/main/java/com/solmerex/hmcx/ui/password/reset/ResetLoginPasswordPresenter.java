package com.solmerex.hmcx.ui.password.reset;

import galsazo.mvp.Presenter;

/**
 * Contract for the login password reset screen: request an SMS code, then send the reset.
 */
public interface ResetLoginPasswordPresenter extends Presenter<ResetLoginPasswordModel, ResetLoginPasswordView> {
    void getSmsCode();

    /**
     * Checks the two new passwords and sends the reset.
     */
    void resetLoginPassword();
}
