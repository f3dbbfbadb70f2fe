/*
 * Hosts the consume records screen as a back-title activity, giving the consume title and the
 * activity_consume layout; @MvpBinder names no model or presenter.
 */
package com.solmerex.hmcx.ui.wallet.consume;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.consume_title)
@MvpBinder
public class ConsumeActivity extends BackTitleActivity{
    @Override public int initTitle() {
        return R.string.consume_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_consume;
    }
}
