/*
 * Wallet presenter with no logic of its own; all behaviour comes from BasePresenter.
 */
package com.solmerex.hmcx.ui.wallet;

import galsazo.mvp.BasePresenter;

public class WalletPresenterImpl extends BasePresenter<WalletModel, WalletView> implements WalletPresenter {
}
