/*
 * Back-titled activity for user info that only gives its base class a title string and the
 * activity_user_info layout.
 */
package com.solmerex.hmcx.ui.userinfo;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.user_info_title)
@MvpBinder
public class UserInfoActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.user_info_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_user_info;
    }
}
