/*
 * Hosts the find-out-password screen: a back-titled activity whose two overrides return the title
 * string and the layout resource for the screen.
 */
package com.solmerex.hmcx.ui.password.findout;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.findoutpassword_title)
public class FindOutPasswordActivity extends BackTitleActivity {

    /**
     * Returns the same string resource as the BindTitle annotation on the class.
     */
    @Override
    public int initTitle() {
        return R.string.findoutpassword_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_find_out_password;
    }
}
