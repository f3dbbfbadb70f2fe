/*
 * Sends the real-name form in one call and, on success, fetches the account info before moving the
 * view on. After a first save the view goes to the licence screen; after an edit it goes back to
 * the result screen. The loading dialog opens with the save and closes either on a save failure or
 * in the fetch's onFinish. ID photo uploads store the returned server path in both the model and
 * the view.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

import android.net.Uri;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.ImageUpload;

import java.io.File;
import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class DriverRealNamePresenterImpl extends BasePresenter<DriverRealNameModel, DriverRealNameView>
        implements DriverRealNamePresenter {

    @Override
    public void addDriverRealNameInfo() {
        save(true);
    }

    @Override
    public void updateDriverRealNameInfo() {
        save(false);
    }

    /**
     * Sends the model, then fetches the account info so the stored login info holds the new data
     * before the next screen reads it.
     */
    private void save(final boolean add) {
        DriverRealNameModel model = getModel();
        // The three values are read from the model when the call is made, so later form edits are
        // not sent.
        ApiUtil.apiService().driverUpdateRealName(model.getRealName(), model.getIdCardNum(), model.getIdCardImage(), new Callback<String>() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                $.toast().text(message).show();
                // Hiding is needed here, because this callback has no onFinish and otherwise only
                // the follow-up fetch closes the dialog.
                getView().hideLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().hideLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // Nested inside the save's success, so the account info is fetched only after the
                // server accepted the change.
                ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {
                    @Override
                    public void onResponse(DriverLoginInfo response) {
                        // super.onResponse runs before the view switch, so the base callback's
                        // work on the new info is done before the next screen opens.
                        super.onResponse(response);
                        if (add) {
                            getView().startDriverLicense();
                        } else {
                            getView().backToDriverResult();
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    public void uploadIdCardImage(Uri image) {
        ApiUtil.apiService().driverUpload(new File(image.getPath()), new Callback<List<ImageUpload>>() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(List<ImageUpload> response) {
                // Expects at least one entry; only the first is used.
                String url = response.get(0).getUrl();
                // Stored in the model first so the next save sends this path, then shown in the
                // view.
                getModel().setIdCardImage(url);
                getView().setIdCardImage(url);
            }

            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }
        });
    }
}
