/*
 * Hosts the wallet screen as a back-title activity that supplies the wallet title and the
 * activity_wallet layout; its @MvpBinder names no model or presenter.
 */
package com.solmerex.hmcx.ui.wallet;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

/**
 * 我的钱包
 */
@BindTitle(R.string.wallet_title)
@MvpBinder
public class WalletActivity extends BackTitleActivity {
    @Override public int initTitle() {
        return R.string.wallet_title;
    }

    @Override public int initLayoutResId() {
        return R.layout.activity_wallet;
    }
}
