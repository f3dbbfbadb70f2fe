package com.solmerex.hmcx.ui.login;

import galsazo.mvp.Presenter;

public interface LoginPresenter extends Presenter<LoginModel, LoginView> {
    /**
     * Uses the phone and password held in the model.
     */
    void login();

    /**
     * Whether the phone and password in the model allow a login.
     */
    boolean checkCommitEnable();
}
