/*
 * Stateless implementation of DriverWalletModel; it keeps no data.
 */
package com.solmerex.hmcx.ui.wallet.driver;

public class DriverWalletModelImpl implements DriverWalletModel {
}
