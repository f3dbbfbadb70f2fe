package com.solmerex.hmcx.ui.wallet.consume;

import galsazo.mvp.View;

/**
 * View contract that ConsumeFragment implements; declares no callbacks beyond the galsazo View.
 */
public interface ConsumeView extends View<ConsumePresenter> {
}
