/*
 * Hosts the driver's wallet screen as a back-title activity, giving the driver wallet title and
 * the activity_driver_wallet layout; @MvpBinder names no model or presenter.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

/**
 * 司机 - 我的钱包
 */
@BindTitle(R.string.driver_wallet_title)
@MvpBinder
public class DriverWalletActivity extends BackTitleActivity{

    @Override public int initTitle() {
        return R.string.driver_wallet_title;
    }

    @Override public int initLayoutResId() {
        return R.layout.activity_driver_wallet;
    }

}
