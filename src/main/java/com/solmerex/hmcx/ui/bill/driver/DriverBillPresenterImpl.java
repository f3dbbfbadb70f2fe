/*
 * Sends driver bill history requests and hands the results back to the view. getDriverBill shows
 * the loading dialog around its call and delivers the records through bindData. refresh delivers
 * through onRefreshFinish instead. Both methods use the same API call and differ only in how they
 * report.
 */
package com.solmerex.hmcx.ui.bill.driver;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DriverBillRecordList;
import com.solmerex.hmcx.model.DriverBillWithOutTime;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class DriverBillPresenterImpl extends BasePresenter<DriverBillModel, DriverBillView> implements
        DriverBillPresenter {
    @Override
    public void getDriverBill(DriverBillWithOutTime driverBillWithOutTime) {
       ApiUtil.apiService().driverBillHistory(driverBillWithOutTime, new Callback<DriverBillRecordList>() {
           @Override public void onStart() {
               super.onStart();
               // The dialog is shown in onStart, which runs before the request is sent.
               getView().showLoadingDialog();
           }

           // A service error only shows a toast. bindData is not called, so the list keeps what it
           // showed before.
           @Override protected void onServiceError(int errorCode, String errorMsg) {
                $.toast().text(errorMsg).show();
           }

           @Override public void onResponse(DriverBillRecordList responseBody) {
               getView().bindData(responseBody);
           }

           @Override public void onFinish() {
               super.onFinish();
               // The dialog is hidden in onFinish rather than in onResponse, so it does not depend
               // on the request succeeding.
               getView().hideLoadingDialog();
           }
       });
    }

    @Override
    public void refresh(DriverBillWithOutTime driverBillWithOutTime) {
        // There is no onStart or onFinish here: refresh shows no loading dialog, and
        // onRefreshFinish stops the refresh indicator, with no records when the call failed.
        ApiUtil.apiService().driverBillHistory(driverBillWithOutTime, new Callback<DriverBillRecordList>() {

            @Override protected void onServiceError(int errorCode, String errorMsg) {
                $.toast().text(errorMsg).show();
                getView().onRefreshFinish(new DriverBillRecordList());
            }

            @Override public void onError(Throwable t) {
                // The base error handling runs first; the view is then told the refresh is over so
                // its indicator stops.
                super.onError(t);
                getView().onRefreshFinish(new DriverBillRecordList());
            }

            @Override public void onResponse(DriverBillRecordList responseBody) {
                getView().onRefreshFinish(responseBody);
            }

        });
    }
}
