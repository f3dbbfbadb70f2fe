/*
 * Stateless implementation of IncomeModel; it holds no fields.
 */
package com.solmerex.hmcx.ui.wallet.income;

public class IncomeModelImpl implements IncomeModel {
}
