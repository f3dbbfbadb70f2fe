package com.solmerex.hmcx.ui.wallet.recharge;

import galsazo.mvp.Presenter;

/**
 * 充值Presenter
 *
 */
public interface RechargePresenter extends Presenter<RechargeModel, RechargeView> {
    /**
     * 充值
     *
     * @param money 充值金额
     * @param type  充值方式 支付宝:1 , 微信2 ,银联 3
     */
    void recharge(float money, int type);
}
