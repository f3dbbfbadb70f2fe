/*
 * Loads the driver's leave history through the API service, shows the loading dialog around the
 * request, and passes the reply list to the view's bindData. A service error only shows a toast.
 */
package com.solmerex.hmcx.ui.leave.record;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.AskLeaveHistory;

import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class AskLeaveRecordPresenterImpl extends BasePresenter<AskLeaveRecordModel, AskLeaveRecordView>
        implements AskLeaveRecordPresenter {
    @Override
    public void getAskLeaveRecordList() {
        ApiUtil.apiService().getAskLeaveHistory(new Callback<List<AskLeaveHistory>>() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                // The view is not told of the failure, so it keeps whatever list it had before.
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(List<AskLeaveHistory> response) {
                getView().bindData(response);
            }

            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }
        });
    }
}
