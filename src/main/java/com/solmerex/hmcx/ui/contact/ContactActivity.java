/*
 * Screen that hosts the contact list under a back-button title bar; it supplies only its layout
 * and title.
 */
package com.solmerex.hmcx.ui.contact;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.contact_title)
public class ContactActivity extends BackTitleActivity{
    @Override
    public int initTitle() {
        return R.string.contact_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_contact;
    }
}
