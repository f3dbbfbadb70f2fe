/*
 * Presenter contract for the income screen; it declares no calls.
 */
package com.solmerex.hmcx.ui.wallet.income;

import galsazo.mvp.Presenter;

public interface IncomePresenter extends Presenter<IncomeModel, IncomeView> {
}
