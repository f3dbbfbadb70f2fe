/*
 * Hosts the reset-login-password screen: a back-titled activity whose overrides return the title
 * string and the layout resource the screen uses.
 */
package com.solmerex.hmcx.ui.password.reset;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.resetloginpassword_title)
public class ResetLoginPasswordActivity extends BackTitleActivity {

    /**
     * Returns the same string resource as the BindTitle annotation on the class.
     */
    @Override
    public int initTitle() {
        return R.string.resetloginpassword_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_reset_login_password;
    }

}
