/*
 * Sends the driver home requests through the API service and forwards each successful reply to the
 * view. The two loads use a plain Callback that only adds a toast for service errors. The three
 * order state changes share StateCallback, which wraps the request in the loading dialog and
 * leaves onResponse for each action to supply. Each state change hands the view back the same
 * DingDan it was given, not anything read from the String reply.
 */
package com.solmerex.hmcx.ui.home.driver;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverMapRoute;

import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

/**
 * Lists load quietly; the state changes the driver taps show the loading dialog. Service errors
 * are shown as toasts and leave the view as it was.
 */
public class DriverHomePresenterImpl extends BasePresenter<DriverHomeModel, DriverHomeView> implements DriverHomePresenter {

    @Override
    public void getDriverUndoneDingDan() {
        ApiUtil.apiService().getDriverUndoneDingDan(new Callback<List<DingDan>>() {
            @Override
            protected void onServiceError(int code, String message) {
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(List<DingDan> response) {
                getView().bindDingDanList(response);
            }
        });
    }

    @Override
    public void getDriverSelfRoute() {
        ApiUtil.apiService().getDriverSelfRoute(new Callback<DriverMapRoute>() {
            @Override
            protected void onServiceError(int code, String message) {
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(DriverMapRoute response) {
                getView().bindDriverMapRoute(response);
            }
        });
    }

    @Override
    public void driverLinked(final DingDan dingDan) {
        // Only the order's id goes to the server; dingDan is final so the anonymous callback can
        // pass it back to the view.
        ApiUtil.apiService().driverLinked(dingDan.getId(), new StateCallback() {
            @Override
            public void onResponse(String response) {
                // The reply string is ignored; success alone triggers the view update.
                getView().onDingDanLinked(dingDan);
            }
        });
    }

    @Override
    public void driverGetIn(final DingDan dingDan) {
        ApiUtil.apiService().driverGetIn(dingDan.getId(), new StateCallback() {
            @Override
            public void onResponse(String response) {
                getView().onDingDanGetIn(dingDan);
            }
        });
    }

    @Override
    public void doneLogistBill(final DingDan dingDan) {
        ApiUtil.apiService().doneLogistBill(dingDan.getId(), new StateCallback() {
            @Override
            public void onResponse(String response) {
                getView().onLogistBillDone(dingDan);
            }
        });
    }

    /**
     * An order state change: the loading dialog brackets it and a refusal is toasted.
     */
    private abstract class StateCallback extends Callback<String> {
        /**
         * super.onStart runs first, so the base Callback's start handling happens before the
         * dialog appears.
         */
        @Override
        public void onStart() {
            super.onStart();
            getView().showLoadingDialog();
        }

        @Override
        protected void onServiceError(int code, String message) {
            $.toast().text(message).show();
        }

        @Override
        public void onFinish() {
            // super.onFinish runs first, then the dialog opened in onStart is closed.
            super.onFinish();
            getView().hideLoadingDialog();
        }
    }
}
