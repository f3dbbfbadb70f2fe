/*
 * Loads the drivers of the route through the API service and hands the reply list to the view's
 * bindData, with the loading dialog shown around the request. A service error and a thrown error
 * both end in loadFailed, and a service error also shows the server's message as a toast.
 */
package com.solmerex.hmcx.ui.contact;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.Driver;

import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class ContactPresenterImpl extends BasePresenter<ContactModel, ContactView> implements ContactPresenter {

    @Override
    public void getRouteDrivers() {
        ApiUtil.apiService().getRouteDrivers(new Callback<List<Driver>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish, not in onResponse or the error
                // handlers.
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                $.toast().text(message).show();
                getView().loadFailed();
            }

            @Override
            public void onError(Throwable t) {
                // The base handling runs first, and then the view is told the list could not be
                // loaded.
                super.onError(t);
                getView().loadFailed();
            }

            @Override
            public void onResponse(List<Driver> response) {
                getView().bindData(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoadingDialog();
            }
        });
    }
}
