package com.solmerex.hmcx.ui.wallet.recharge.record;

/**
 * Stateless implementation of RechargeRecordModel; it keeps no fields.
 */
public class RechargeRecordModelImpl implements RechargeRecordModel {
}
