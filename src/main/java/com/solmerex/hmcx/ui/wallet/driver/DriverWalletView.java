/*
 * View contract for the driver wallet; it adds no callbacks.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import galsazo.mvp.View;

public interface DriverWalletView extends View<DriverWalletPresenter> {
}
