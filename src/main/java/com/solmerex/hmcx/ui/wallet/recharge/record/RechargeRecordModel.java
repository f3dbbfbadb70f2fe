/*
 * Empty model type for the recharge record screen; it declares nothing.
 */
package com.solmerex.hmcx.ui.wallet.recharge.record;

import galsazo.mvp.Model;

public interface RechargeRecordModel extends Model {
}
