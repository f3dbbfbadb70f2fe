package com.solmerex.hmcx.ui.wallet.recharge.record;

import galsazo.mvp.Presenter;

/**
 * 充值 记录Presenter
 *
 */
public interface RechargeRecordPresenter extends Presenter<RechargeRecordModel, RechargeRecordView> {
}
