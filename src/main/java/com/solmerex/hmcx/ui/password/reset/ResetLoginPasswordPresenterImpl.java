/*
 * Presenter for the reset screen; it reads the form values the fragment's listeners stored in the
 * model. getSmsCode sends the phone to the SMS endpoint, passes the response to the view, and
 * shows service errors as a toast. resetLoginPassword checks the two passwords locally. Only on
 * the driver client does it then call driverUpdatePassword, wrapping the request in the view's
 * loading dialog and reporting success through onDriverUpdatePasswordSuccess.
 */
package com.solmerex.hmcx.ui.password.reset;

import android.text.TextUtils;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class ResetLoginPasswordPresenterImpl extends BasePresenter<ResetLoginPasswordModel, ResetLoginPasswordView>
        implements ResetLoginPasswordPresenter {

    @Override
    public void getSmsCode() {
        // The phone is sent as stored and not checked here; the fragment enables this button only
        // for an 11-character phone.
        ApiUtil.apiService().getSmsCode(getModel().getPhone(), 2, new Callback<String>() {
            @Override
            protected void onServiceError(int errorCode, String errorMsg) {
                $.toast().text(errorMsg).show();
            }

            @Override
            public void onResponse(String data) {
                // The response body goes to the view's setSmsCode.
                getView().setSmsCode(data);
            }
        });
    }

    @Override
    public void resetLoginPassword() {
        String phone = getModel().getPhone();
        String password = getModel().getPassword();
        String password2 = getModel().getPassword2();
        String smsCode = getModel().getVaiCode();
        // Only a lower bound of 6 is checked on each field: a 5-character password is rejected,
        // and any longer length passes this test.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2) || password.length() < 6 || password2.length() < 6) {
            $.toast().text("请输入6~20位密码").show();
            return;
        }
        // Compared only after the length check, so abc and abcd get the length toast, not the
        // mismatch toast.
        if (!password.equals(password2)) {
            $.toast().text("两次密码不相同").show();
            return;
        }
        // The request is made only on the driver client.
        if (AppConfig.isDriverClient()) {
            ApiUtil.apiService().driverUpdatePassword(phone, password, smsCode, new Callback<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog opens when the request starts and is hidden again in
                    // onFinish below.
                    getView().showLoadingDialog();
                }

                @Override
                protected void onServiceError(int errorCode, String errorMsg) {
                    $.toast().text(errorMsg).show();
                }

                @Override
                public void onResponse(String data) {
                    // The view then opens the start screen and closes its activity.
                    getView().onDriverUpdatePasswordSuccess();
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
