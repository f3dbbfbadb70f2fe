package com.solmerex.hmcx.ui.home.driver;

import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverMapRoute;
import com.solmerex.hmcx.ui.base.LoadingView;

import java.util.List;

import galsazo.mvp.View;

/**
 * The three order-state callbacks receive the same DingDan instance the presenter was given.
 */
public interface DriverHomeView extends View<DriverHomePresenter>, LoadingView {
    /**
     * The driver's open orders.
     */
    void bindDingDanList(List<DingDan> list);

    /**
     * The server took the contact with the customer (state 2).
     */
    void onDingDanLinked(DingDan dingDan);

    /**
     * The server took the pick-up (state 3).
     */
    void onDingDanGetIn(DingDan dingDan);

    /**
     * The server took the order as done.
     */
    void onLogistBillDone(DingDan data);

    /**
     * The driver's route: free-service regions and service phone.
     */
    void bindDriverMapRoute(DriverMapRoute response);
}
