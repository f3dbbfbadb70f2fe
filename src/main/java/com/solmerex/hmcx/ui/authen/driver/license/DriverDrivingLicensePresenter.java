package com.solmerex.hmcx.ui.authen.driver.license;

import android.net.Uri;

import galsazo.mvp.Presenter;

public interface DriverDrivingLicensePresenter extends Presenter<DriverDrivingLicenseModel, DriverDrivingLicenseView> {
    /**
     * First submission: saves the data, submits it for review and opens the result screen.
     */
    void addDriverReviewInfo();

    /**
     * Saves the changed data and goes back to the result screen.
     */
    void updateDriverReviewInfo();

    /**
     * The server path goes to the view through onUploadImageSuccess, not into the model.
     */
    void uploadImage(Uri image);
}
