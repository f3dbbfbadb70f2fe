/*
 * Uploads a new driver head image in two chained calls. First the file behind the URI goes to
 * driverUpload; then the first returned image URL is sent to updateDriverHeadimage. When that call
 * succeeds, the URL is written into the cached login info, saved through SettingUtil and pushed to
 * the view. A service error from either call shows its message as a toast.
 */
package com.solmerex.hmcx.ui.userinfo;

import android.net.Uri;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.ImageUpload;
import com.solmerex.hmcx.util.SettingUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class UserInfoPresenterImpl extends BasePresenter<UserInfoModel, UserInfoView> implements UserInfoPresenter {
    /**
     * Read once in the constructor. If no login info was stored it stays null, and the success
     * path skips the local save but still updates the view.
     */
    private DriverLoginInfo mDriverLoginInfo;

    public UserInfoPresenterImpl() {
        mDriverLoginInfo = SettingUtil.getDriverLoginInfo();
    }

    @Override
    public void updateDriverHeadImage(Uri uri) {
        try {
            // The URI string must parse as an absolute file: URI, such as one built by
            // Uri.fromFile. A malformed string throws URISyntaxException, caught below, and
            // java.io.File accepts only the file scheme.
            ApiUtil.apiService().driverUpload(new File(new URI(uri.toString())), new Callback<List<ImageUpload>>() {

                @Override
                protected void onServiceError(int errorCode, String message) {
                    $.toast().text(message).show();
                }

                @Override
                public void onResponse(List<ImageUpload> imageUploads) {
                    //成功响应返回imageUrl
                    final ImageUpload imageUpload = imageUploads.get(0);
                    ApiUtil.apiService().updateDriverHeadimage(imageUpload.getUrl(), new Callback<String>() {
                        @Override
                        protected void onServiceError(int errorCode, String message) {
                            $.toast().text(message).show();
                        }

                        @Override
                        public void onResponse(String s) {
                            if (mDriverLoginInfo != null) {
                                mDriverLoginInfo.getAccount().setHeadImage(imageUpload.getUrl());
                                // Saving the changed account keeps the stored head image in step
                                // with the server, so later reads of the login info see the new
                                // URL.
                                SettingUtil.setDriverLoginInfo(mDriverLoginInfo);
                            }
                            getView().setHeadImageUrl(imageUpload.getUrl());
                        }
                    });
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
