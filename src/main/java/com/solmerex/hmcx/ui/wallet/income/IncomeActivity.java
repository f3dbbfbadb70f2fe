/*
 * Hosts the income records screen as a back-title activity, giving the income title and the
 * activity_income layout; @MvpBinder names no model or presenter.
 */
package com.solmerex.hmcx.ui.wallet.income;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.income_title)
@MvpBinder
public class IncomeActivity extends BackTitleActivity {
    @Override public int initTitle() {
        return R.string.income_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_income;
    }
}
