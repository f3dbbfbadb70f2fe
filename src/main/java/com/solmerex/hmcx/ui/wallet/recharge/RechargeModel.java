package com.solmerex.hmcx.ui.wallet.recharge;

import galsazo.mvp.Model;

/**
 * 充值Model
 */
public interface RechargeModel extends Model {
}
