/*
 * Presenter contract for the driver wallet; it declares no calls.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import galsazo.mvp.Presenter;

public interface DriverWalletPresenter extends Presenter<DriverWalletModel, DriverWalletView> {
}
