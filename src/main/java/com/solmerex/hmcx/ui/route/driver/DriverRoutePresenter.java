package com.solmerex.hmcx.ui.route.driver;

import com.solmerex.hmcx.model.DingDan;

import galsazo.mvp.Presenter;

/**
 * Pages hold at most ten orders and are keyed on the last order's id.
 */
public interface DriverRoutePresenter extends Presenter<DriverRouteModel, DriverRouteView> {

    /**
     * The first page, for bind.
     */
    void getDriverDingDanList();

    /**
     * The page after the given order, for append.
     */
    void loadMoreDriverDingDan(DingDan last);
}
