/*
 * Presenter named by RealNameFragment's @MvpBinder, built on BasePresenter with the real-name
 * model and view types.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import android.net.Uri;

import galsazo.mvp.BasePresenter;

public class RealNamePresenterImpl extends BasePresenter<RealNameModel, RealNameView> implements RealNamePresenter {
    @Override
    public void uploadImage(Uri image) {
    }
}
