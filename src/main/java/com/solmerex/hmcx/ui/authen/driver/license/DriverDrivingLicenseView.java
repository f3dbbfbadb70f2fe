package com.solmerex.hmcx.ui.authen.driver.license;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface DriverDrivingLicenseView extends View<DriverDrivingLicensePresenter>, LoadingView {
    /**
     * The server path of the photo just uploaded.
     */
    void onUploadImageSuccess(String imageUrl);

    /**
     * Opens the result screen after a first submission. backToDriverResult returns to it after an
     * update.
     */
    void startDriverResult();

    void backToDriverResult();
}
