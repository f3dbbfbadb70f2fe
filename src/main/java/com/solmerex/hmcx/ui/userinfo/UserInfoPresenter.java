/*
 * Presenter contract for the user-info screen: uploads a new driver head image from a URI.
 */
package com.solmerex.hmcx.ui.userinfo;

import android.net.Uri;

import galsazo.mvp.Presenter;

public interface UserInfoPresenter extends Presenter<UserInfoModel, UserInfoView> {
    public void updateDriverHeadImage(Uri uri);
}
