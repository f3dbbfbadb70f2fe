/*
 * Empty model type for the income screen; it declares no methods.
 */
package com.solmerex.hmcx.ui.wallet.income;

import galsazo.mvp.Model;

public interface IncomeModel extends Model {
}
