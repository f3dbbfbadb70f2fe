package com.solmerex.hmcx.ui.authen.driver.realname;

import android.net.Uri;

import galsazo.mvp.Presenter;

public interface DriverRealNamePresenter extends Presenter<DriverRealNameModel, DriverRealNameView> {
    /**
     * First submission: saves the data, then goes on to the driving license screen.
     */
    void addDriverRealNameInfo();

    /**
     * Saves the changed data, refreshes the login info and goes back to the result screen.
     */
    void updateDriverRealNameInfo();

    /**
     * Uploads the cropped photo; its server path becomes the model's ID image.
     */
    void uploadIdCardImage(Uri image);
}
