package com.solmerex.hmcx.ui.wallet.recharge.record;

import galsazo.mvp.BasePresenter;

/**
 * 充值 记录 Impl
 *
 */
public class RechargeRecordPresenterImpl extends BasePresenter<RechargeRecordModel, RechargeRecordView> implements RechargeRecordPresenter {
}
