/*
 * Real-name presenter contract; the fragment passes each chosen ID card image Uri to uploadImage.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import android.net.Uri;

import galsazo.mvp.Presenter;

public interface RealNamePresenter extends Presenter<RealNameModel, RealNameView> {
    void uploadImage(Uri image);
}
