package com.solmerex.hmcx.ui.wallet.recharge;

import com.solmerex.hmcx.model.Recharge;
import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

/**
 * 充值View: each call hands over the pay parameters of the chosen channel.
 */
public interface RechargeView extends View<RechargePresenter>, LoadingView {
    /**
     * Each method gets its own channel's parameter type from Recharge.
     */
    void onAliPay(Recharge.AliPay alipay);

    void onWechatPay(Recharge.WeChatPay weixinpay);

    void onUnionPay(Recharge.UnionPay unionpay);
}
