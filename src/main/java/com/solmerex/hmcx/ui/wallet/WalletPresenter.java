package com.solmerex.hmcx.ui.wallet;

import galsazo.mvp.Presenter;

/**
 * Presenter contract for the wallet screen; adds nothing to the galsazo Presenter.
 */
public interface WalletPresenter extends Presenter<WalletModel, WalletView> {
}
