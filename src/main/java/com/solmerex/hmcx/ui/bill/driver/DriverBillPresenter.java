/*
 * Declares the two bill requests the fragment makes, a full load and a pull-to-refresh, each
 * taking the filter request object.
 */
package com.solmerex.hmcx.ui.bill.driver;

import com.solmerex.hmcx.model.DriverBillWithOutTime;

import galsazo.mvp.Presenter;

public interface DriverBillPresenter extends Presenter<DriverBillModel, DriverBillView> {

    void getDriverBill(DriverBillWithOutTime driverBillWithOutTime);

    void refresh(DriverBillWithOutTime driverBillWithOutTime);
}
