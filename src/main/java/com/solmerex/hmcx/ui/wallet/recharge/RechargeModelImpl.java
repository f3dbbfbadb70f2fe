/*
 * Stateless implementation of RechargeModel; it holds no data.
 */
package com.solmerex.hmcx.ui.wallet.recharge;

public class RechargeModelImpl implements RechargeModel {
}
