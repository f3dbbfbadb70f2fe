/*
 * Loads the driver's orders in pages of PAGE_SIZE, each keyed on the id of the last order shown.
 * The first page replaces the view's rows and shows the loading dialog; later pages append without
 * a dialog. Both use PageCallback, so a server error or a network failure on either page ends in
 * loadFailed.
 */
package com.solmerex.hmcx.ui.route.driver;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverRoute;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class DriverRoutePresenterImpl extends BasePresenter<DriverRouteModel, DriverRouteView> implements DriverRoutePresenter {
    /**
     * The same page size is sent for the first page and for every later page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public void getDriverDingDanList() {
        // 0 asks for the newest orders.
        ApiUtil.apiService().getDriverDingDanList(0, PAGE_SIZE, new PageCallback() {
            @Override
            public void onStart() {
                super.onStart();
                getView().showLoadingDialog();
            }

            @Override
            public void onResponse(DriverRoute response) {
                getView().bind(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoadingDialog();
            }
        });
    }

    @Override
    public void loadMoreDriverDingDan(DingDan last) {
        // The last order's id is the cursor; last must not be null, or this throws before any
        // request is made.
        ApiUtil.apiService().getDriverDingDanList(last.getId(), PAGE_SIZE, new PageCallback() {
            @Override
            public void onResponse(DriverRoute response) {
                getView().append(response);
            }
        });
    }

    /**
     * A failed page toasts the server's message and tells the view.
     */
    private abstract class PageCallback extends Callback<DriverRoute> {
        @Override
        protected void onServiceError(int code, String message) {
            $.toast().text(message).show();
            getView().loadFailed();
        }

        @Override
        public void onError(Throwable t) {
            // super runs first, which keeps the base callback's own failure handling.
            super.onError(t);
            getView().loadFailed();
        }
    }
}
