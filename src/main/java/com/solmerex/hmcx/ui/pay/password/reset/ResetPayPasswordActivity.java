/*
 * Screen shell for resetting the pay password. Its two overrides only hand the title string and
 * the layout resource to the back-titled base activity.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(2131099877)
public class ResetPayPasswordActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.resetpaypassword_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_reset_pay_password;
    }
}
