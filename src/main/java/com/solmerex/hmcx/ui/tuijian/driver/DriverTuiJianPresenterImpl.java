/*
 * Requests a driver's list of recommended people from the API service and passes the response to
 * the view's bindData. A loading dialog is shown when the call starts and hidden when it finishes.
 * A service error updates nothing on the view.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DriverDistribution;
import com.solmerex.hmcx.model.TuiJianRenList;

import galsazo.mvp.BasePresenter;

public class DriverTuiJianPresenterImpl extends BasePresenter<DriverTuiJianModel, DriverTuiJianView> implements DriverTuiJianPresenter  {
    @Override
    public void getDriverTuiJian(DriverDistribution driverDistribution) {
        ApiUtil.apiService().getDriverDistribution(driverDistribution, new Callback<TuiJianRenList>() {
            @Override
            public void onStart() {
                super.onStart();
                getView().showLoadingDialog();
            }

            @Override
            protected void onServiceError(int errorCode, String message) {

            }

            @Override
            public void onResponse(TuiJianRenList driverTuiJianList) {
                getView().bindData(driverTuiJianList);
            }

            @Override
            public void onFinish() {
                // Pairs with onStart so the loading dialog opened there is closed again.
                super.onFinish();
                getView().hideLoadingDialog();
            }
        });
    }
}
