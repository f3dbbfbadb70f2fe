/*
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
package com.solmerex.hmcx.ui.wallet.income;

import galsazo.mvp.BasePresenter;

public class IncomePresenterImpl extends BasePresenter<IncomeModel, IncomeView> implements IncomePresenter {
}
