/*
 * Declares the driver home requests: two loads and three order state changes, each change sent by
 * the order's id.
 */
package com.solmerex.hmcx.ui.home.driver;

import com.solmerex.hmcx.model.DingDan;

import galsazo.mvp.Presenter;

/**
 * Each call answers through a DriverHomeView method.
 */
public interface DriverHomePresenter extends Presenter<DriverHomeModel, DriverHomeView> {

    void getDriverUndoneDingDan();

    void getDriverSelfRoute();

    void driverLinked(DingDan dingDan);

    void driverGetIn(DingDan dingDan);

    void doneLogistBill(DingDan dingDan);
}
