/*
 * Empty wallet model that adds nothing to the WalletModel contract.
 */
package com.solmerex.hmcx.ui.wallet;

public class WalletModelImpl implements WalletModel {

}
