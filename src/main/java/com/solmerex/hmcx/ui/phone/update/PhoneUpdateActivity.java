/*
 * Screen shell for changing the phone number. It only hands its title string and layout resource
 * to the back-titled base activity.
 */
package com.solmerex.hmcx.ui.phone.update;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(2131099840)
public class PhoneUpdateActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.phone_update_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_phone_update;
    }
}
