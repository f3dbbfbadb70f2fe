/*
 * View contract for the income screen; it adds no callbacks.
 */
package com.solmerex.hmcx.ui.wallet.income;

import galsazo.mvp.View;

public interface IncomeView extends View<IncomePresenter> {
}
