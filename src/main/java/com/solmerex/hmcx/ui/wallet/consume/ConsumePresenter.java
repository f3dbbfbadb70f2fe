package com.solmerex.hmcx.ui.wallet.consume;

import galsazo.mvp.Presenter;

/**
 * Presenter contract for the consume records screen; adds nothing to the galsazo Presenter.
 */
public interface ConsumePresenter extends Presenter<ConsumeModel, ConsumeView>{
}
