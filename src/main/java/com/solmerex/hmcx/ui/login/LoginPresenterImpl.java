/*
 * Sends the login request with the model's phone and password and drives the view from the
 * callback. It shows the loading dialog on start, toasts the server's message on a service error,
 * calls loginSuccess on a response and hides the dialog on finish. Only the driver client sends
 * anything; otherwise login does nothing.
 */
package com.solmerex.hmcx.ui.login;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class LoginPresenterImpl extends BasePresenter<LoginModel, LoginView> implements LoginPresenter {

    @Override
    public void login() {
        if (AppConfig.isDriverClient()) {
            ApiUtil.apiService().driverLogin(getModel().getPhone(), getModel().getPassword(), new DriverAccountInfoCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    getView().showLoadingDialog();
                }

                @Override
                protected void onServiceError(int code, String msg) {
                    super.onServiceError(code, msg);
                    $.toast().text(msg).show();
                }

                @Override
                public void onResponse(DriverLoginInfo response) {
                    super.onResponse(response);
                    getView().loginSuccess();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    getView().hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public boolean checkCommitEnable() {
        return getModel().getPhone() != null && getModel().getPhone().length() >= 11
                && getModel().getPassword() != null && getModel().getPassword().length() >= 6;
    }
}
