/*
 * Presenter callbacks: show the uploaded ID photo, open the licence step, or return to results.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface DriverRealNameView extends View<DriverRealNamePresenter>, LoadingView {
    void setIdCardImage(String url);

    void startDriverLicense();

    void backToDriverResult();
}
