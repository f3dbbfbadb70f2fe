/*
 * Sends the leave request held in the model, with the loading dialog shown around the call. A
 * server acceptance goes to the view; a service error only shows a toast.
 */
package com.solmerex.hmcx.ui.leave;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class AskLeavePresenterImpl extends BasePresenter<AskLeaveModel, AskLeaveView> implements AskLeavePresenter {
    @Override
    public void driverAskLeave() {
        // The model is read at call time, so the times and reason must be set before this method
        // runs.
        AskLeaveModel model = getModel();
        ApiUtil.apiService().driverAskLeave(model.getBeginTime(), model.getEndTime(), model.getReason(), new Callback<String>() {
            @Override
            public void onStart() {
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int code, String message) {
                // The view is not told of the refusal, so the form keeps what was filled in.
                $.toast().text(message).show();
            }

            @Override
            public void onResponse(String response) {
                getView().onAskLeaveSuccess();
            }

            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }
        });
    }
}
