/*
 * View side of the driver bill screen, taking record lists for a first bind and after a refresh.
 */
package com.solmerex.hmcx.ui.bill.driver;

import com.solmerex.hmcx.model.DriverBillRecordList;
import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface DriverBillView extends View<DriverBillPresenter>, LoadingView {
    void bindData(DriverBillRecordList data);

    void onRefreshFinish(DriverBillRecordList data);
}
