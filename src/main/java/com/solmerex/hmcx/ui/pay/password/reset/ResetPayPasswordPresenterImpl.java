/*
 * Presenter for the reset screen. It reads the phone, the code and both passwords from the model
 * that the fragment fills in, and it makes two API calls. getSmsCode asks the service to send a
 * code to the stored phone. resetPayPassword checks locally that both entries match before sending
 * the new password and the code, and on success it calls onUpdatePayPasswordSuccess.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class ResetPayPasswordPresenterImpl extends BasePresenter<ResetPayPasswordModel, ResetPayPasswordView>
        implements ResetPayPasswordPresenter {

    @Override
    public void getSmsCode() {
        // Service errors surface as a toast carrying the server's message; a successful response
        // changes nothing in the view.
        ApiUtil.apiService().getSmsCode(getModel().getPhone(), 3, new Callback<String>() {
            @Override
            protected void onServiceError(int code, String msg) {
                $.toast().text(msg).show();
            }

            @Override
            public void onResponse(String vai) {

            }
        });
    }

    @Override
    public void resetPayPassword() {
        getModel().getPhone();
        String vaiCode = getModel().getVaiCode();
        String payPassword = getModel().getPayPassword();
        String payPassword2 = getModel().getPayPassword2();

        // Mismatched entries, such as 123456 and 123465, stop here with a toast before any request
        // is sent.
        if (!payPassword.equals(payPassword2)) {
            $.toast().text("两次密码不一样").show();
            return;
        }

        ApiUtil.apiService().driverUpdatePayPassword(payPassword, vaiCode, new Callback<String>() {
            // onStart and onFinish bracket the request, so the loading dialog opened in onStart is
            // closed in onFinish.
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
                getView().onUpdatePayPasswordSuccess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoadingDialog();
            }
        });
    }
}
