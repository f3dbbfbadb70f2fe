/*
 * Runs the licence screen's server calls as chained callbacks. The model's Driver is saved first;
 * on a first submission a review request follows; then the account info is fetched, and finally
 * the view switches screens. One loading dialog spans the chain: it opens when the save starts,
 * and it closes either in the fetch's onFinish or in a failing step. Photo uploads are separate
 * calls that report the server path back to the view.
 */
package com.solmerex.hmcx.ui.authen.driver.license;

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

public class DriverDrivingLicensePresenterImpl extends BasePresenter<DriverDrivingLicenseModel, DriverDrivingLicenseView>
        implements DriverDrivingLicensePresenter {

    @Override
    public void addDriverReviewInfo() {
        save(true);
    }

    @Override
    public void updateDriverReviewInfo() {
        save(false);
    }

    /**
     * Saves the data (and on a first submission submits it for review), then fetches the account
     * info so the result screen shows what the server now holds.
     */
    private void save(final boolean add) {
        // Only this first call overrides onStart to show the dialog. Later steps add no onStart of
        // their own, so the dialog stays up until the chain ends.
        ApiUtil.apiService().driverUpdateDrivingLicense(getModel().getDriver(), new StepCallback() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                if (add) {
                    // Sent only from the save's success, so a failed save never submits for
                    // review.
                    ApiUtil.apiService().driverSubmitReiew(new StepCallback() {
                        @Override
                        public void onResponse(String response) {
                            refresh(true);
                        }
                    });
                } else {
                    refresh(false);
                }
            }
        });
    }

    private void refresh(final boolean add) {
        ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {
            @Override
            public void onResponse(DriverLoginInfo response) {
                // super.onResponse runs before the view switch, so the base callback has handled
                // the new info before the next screen opens.
                super.onResponse(response);
                if (add) {
                    getView().startDriverResult();
                } else {
                    getView().backToDriverResult();
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog that the save's onStart opened.
                getView().hideLoadingDialog();
            }
        });
    }

    /**
     * One step of the save chain: a failure shows the server's message and ends the loading
     * dialog.
     */
    private abstract class StepCallback extends Callback<String> {
        @Override
        protected void onServiceError(int code, String message) {
            $.toast().text(message).show();
            getView().hideLoadingDialog();
        }

        @Override
        public void onError(Throwable t) {
            // super.onError keeps the base callback's error handling before the dialog is closed.
            super.onError(t);
            getView().hideLoadingDialog();
        }
    }

    @Override
    public void uploadImage(Uri image) {
        // The Uri's path is used as a file path, so image must point at a local file.
        ApiUtil.apiService().driverUpload(new File(image.getPath()), new Callback<List<ImageUpload>>() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                // Unlike StepCallback, this handler does not hide the dialog itself; that is left
                // to onFinish.
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(List<ImageUpload> response) {
                // Expects at least one entry and uses only the first; for a single photo that
                // entry holds its server path.
                getView().onUploadImageSuccess(response.get(0).getUrl());
            }

            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }
        });
    }
}
