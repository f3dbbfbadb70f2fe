/*
 * Checks the find-password form held in the model, requests an SMS code for its phone and sends
 * the new password. The SMS code from the reply is handed to the view to fill in. The password
 * request is shown with the loading dialog, and its success calls onFindOutPasswordSuccess;
 * service errors only show a toast.
 */
package com.solmerex.hmcx.ui.password.findout;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

/**
 * Sets a new login password with the phone and its SMS code (type 2, as the reset screen uses).
 */
public class FindOutPasswordPresenterImpl extends BasePresenter<FindOutPasswordModel, FindOutPasswordView>
        implements FindOutPasswordPresenter {

    /**
     * For example, a 10-digit phone fails, while an 11-digit phone, "1234" and "abcdef" pass;
     * these lengths are minimums, so longer values also pass.
     */
    @Override
    public boolean checkCommitEnable() {
        // 11 characters for the phone, 4 for the code and at least 6 for the password.
        return getModel().getPhone() != null && getModel().getPhone().length() >= 11
                && getModel().getVailCode() != null && getModel().getVailCode().length() >= 4
                && getModel().getPassword() != null && getModel().getPassword().length() >= 6;
    }

    @Override
    public void getSmsCode() {
        // The phone is sent as the model holds it, with no length check, so a code can be
        // requested before checkCommitEnable would pass.
        ApiUtil.apiService().getSmsCode(getModel().getPhone(), 2, new Callback<String>() {
            @Override
            protected void onServiceError(int code, String msg) {
                $.toast().text(msg).show();
            }

            @Override
            public void onResponse(String code) {
                getView().setVaiCode(code);
            }
        });
    }

    @Override
    public void findOutPassword() {
        // Only the driver client sends a request; otherwise the call returns with no request and
        // no view callback.
        if (AppConfig.isDriverClient()) {
            // The arguments go as phone, password, then code, not in the model's phone, code,
            // password order.
            ApiUtil.apiService().driverUpdatePassword(getModel().getPhone(), getModel().getPassword(),
                    getModel().getVailCode(), new Callback<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            getView().showLoadingDialog();
                        }

                        @Override
                        protected void onServiceError(int code, String msg) {
                            $.toast().text(msg).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            getView().onFindOutPasswordSuccess();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            getView().hideLoadingDialog();
                        }
                    });
        }
    }
}
