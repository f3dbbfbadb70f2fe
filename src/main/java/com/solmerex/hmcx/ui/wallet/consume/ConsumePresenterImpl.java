/*
 * Consume presenter with no logic of its own beyond BasePresenter.
 */
package com.solmerex.hmcx.ui.wallet.consume;

import galsazo.mvp.BasePresenter;

public class ConsumePresenterImpl extends BasePresenter<ConsumeModel, ConsumeView> implements ConsumePresenter {
}
