package com.solmerex.hmcx.ui.wallet;

import galsazo.mvp.View;

/**
 * View contract that WalletFragment implements; declares no callbacks beyond the galsazo View.
 */
public interface WalletView extends View<WalletPresenter> {
}
