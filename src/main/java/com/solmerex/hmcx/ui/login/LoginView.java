package com.solmerex.hmcx.ui.login;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

/**
 * The loading dialog comes from LoadingView. Only success has a callback.
 */
public interface LoginView extends View<LoginPresenter>, LoadingView {
    /**
     * The server accepted the login and the login info is stored.
     */
    void loginSuccess();
}
