package com.solmerex.hmcx.ui.register;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

/**
 * Registers a driver with phone, password and the register SMS code; the reply is the login info,
 * stored by DriverAccountInfoCallback, so the new driver is logged in.
 */
public class RegisterPresenterImpl extends BasePresenter<RegisterModel, RegisterView> implements RegisterPresenter {

    @Override
    public void getSmsCode() {
        // Type 1 is the register code; the code the server returns is filled in.
        ApiUtil.apiService().getSmsCode(getModel().getPhone(), 1, new Callback<String>() {
            @Override
            protected void onServiceError(int code, String msg) {
                $.toast().text(msg).show();
            }

            @Override
            public void onResponse(String code) {
                // The reply is the code itself, so it is filled in for the user.
                getView().setSmsVailCode(code);
            }
        });
    }

    @Override
    public void register() {
        // Only the driver client registers. Otherwise this does nothing: no dialog, no request, no
        // callback.
        if (AppConfig.isDriverClient()) {
            ApiUtil.apiService().driverRegister(getModel().getPhone(), getModel().getPassword(),
                    getModel().getVailCode(), new DriverAccountInfoCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Paired with hideLoadingDialog in onFinish.
                            getView().showLoadingDialog();
                        }

                        @Override
                        protected void onServiceError(int code, String msg) {
                            super.onServiceError(code, msg);
                            $.toast().text(msg).show();
                        }

                        @Override
                        public void onResponse(DriverLoginInfo response) {
                            // super stores the login info first, so the driver is logged in before
                            // the view hears of success.
                            super.onResponse(response);
                            getView().onDriverRegisterSuccess();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Hides the dialog that onStart showed.
                            getView().hideLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Lengths are minimums only and the content is not checked. For example, a 10-character phone
     * fails, while a 5-digit code or a 20-character password passes.
     */
    @Override
    public boolean checkCommitEnable() {
        // Same minimums as login: 11 characters for the phone, 6 for the password, and a 4-digit
        // code.
        return getModel().getPhone() != null && getModel().getPhone().length() >= 11
                && getModel().getVailCode() != null && getModel().getVailCode().length() >= 4
                && getModel().getPassword() != null && getModel().getPassword().length() >= 6;
    }
}
