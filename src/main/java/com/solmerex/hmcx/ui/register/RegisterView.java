package com.solmerex.hmcx.ui.register;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface RegisterView extends View<RegisterPresenter>, LoadingView {
    /**
     * Fills in the SMS code the server returned.
     */
    void setSmsVailCode(String smsVailCode);

    /**
     * Called after the login info returned by registration has been stored.
     */
    void onDriverRegisterSuccess();
}
