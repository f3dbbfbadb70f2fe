package com.solmerex.hmcx.ui.wallet.recharge.record;

import galsazo.mvp.View;

/**
 * 充值记录View
 *
 */
public interface RechargeRecordView extends View<RechargeRecordPresenter> {
}
