/*
 * Requests a recharge order from the server and routes the reply back to the view by payment
 * channel. Only the driver client sends the request; on other clients recharge does nothing. The
 * callback shows the view's loading dialog in onStart and hides it in onFinish. Server and network
 * errors are shown as toasts.
 */
package com.solmerex.hmcx.ui.wallet.recharge;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.Recharge;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

/**
 * 充值Impl
 *
 */
public class RechargePresenterImpl extends BasePresenter<RechargeModel, RechargeView> implements RechargePresenter {
    @Override
    public void recharge(final float money, final int payChanel) {
        if (AppConfig.isDriverClient()) {
            ApiUtil.apiService().driverRecharge(payChanel,money, new Callback<Recharge>() {
                @Override
                public void onStart() {
                    super.onStart();
                    getView().showLoadingDialog();
                }

                @Override
                protected void onServiceError(int code, String msg) {
                    $.toast().text(msg).show();
                }

                @Override
                public void onResponse(Recharge response) {
                    // The reply is read using the same payChanel that was sent: 1 reads the Alipay
                    // part, 2 the WeChat part and 3 the UnionPay part. Any other value calls no
                    // view method.
                    switch (payChanel) {
                        case 1:
                            getView().onAliPay(response.getAlipay());
                            break;
                        case 2:
                            getView().onWechatPay(response.getWeixinpay());
                            break;
                        case 3:
                            getView().onUnionPay(response.getUnionpay());
                            break;
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    $.toast().text(throwable.getMessage()).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    getView().hideLoadingDialog();
                }
            });
        }
    }
}
