package com.solmerex.hmcx.ui.password.reset;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

/**
 * Callbacks the reset presenter uses: SMS response delivery, update success and loading-dialog
 * control.
 */
public interface ResetLoginPasswordView  extends LoadingView, View<ResetLoginPasswordPresenter> {

    void setSmsCode(String smsCode);

    void onDriverUpdatePasswordSuccess();

}
