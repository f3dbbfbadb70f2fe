/*
 * Drives the phone-change screen: the model supplies the old phone, the new phone and the code,
 * and the view gets the returned code and the final success. updateDriverPhone chains two
 * requests, so the view hears of success only after both the update and the account fetch return.
 * An error at either step shows a toast and makes no view call.
 */
package com.solmerex.hmcx.ui.phone.update;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

/**
 * Changes the driver's phone with the code (type 4) sent to the old phone, then refreshes the
 * stored login info, as the settings phone dialog does.
 */
public class PhoneUpdatePresenterImpl extends BasePresenter<PhoneUpdateModel, PhoneUpdateView>
        implements PhoneUpdatePresenter {

    @Override
    public void getSmsCode() {
        ApiUtil.apiService().getSmsCode(getModel().getOldPhone(), 4, new Callback<String>() {
            @Override
            protected void onServiceError(int code, String msg) {
                $.toast().text(msg).show();
            }

            @Override
            public void onResponse(String code) {
                // The reply body is the code itself, which goes straight into the view's code
                // field.
                getView().setVaiCodeText(code);
            }
        });
    }

    @Override
    public void updateDriverPhone() {
        ApiUtil.apiService().updateDriverPhone(getModel().getNewPhone(), getModel().getVaiCode(), new Callback<String>() {
            @Override
            protected void onServiceError(int code, String msg) {
                $.toast().text(msg).show();
            }

            @Override
            public void onResponse(String response) {
                // The account info is fetched only after the update has succeeded.
                ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {
                    @Override
                    protected void onServiceError(int code, String msg) {
                        $.toast().text(msg).show();
                    }

                    @Override
                    public void onResponse(DriverLoginInfo response) {
                        // super runs first, so the base callback handles the new info before the
                        // view is told.
                        super.onResponse(response);
                        getView().onUpdateDriverPhoneSuccess();
                    }
                });
            }
        });
    }
}
