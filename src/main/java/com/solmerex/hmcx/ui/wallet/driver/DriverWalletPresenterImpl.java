/*
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import galsazo.mvp.BasePresenter;

public class DriverWalletPresenterImpl extends BasePresenter<DriverWalletModel, DriverWalletView> implements DriverWalletPresenter {
}
