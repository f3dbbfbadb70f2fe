/*
 * Screen for driver real-name verification, giving only its title string and layout resource.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

/**
 * 实名认证
 */
@BindTitle(R.string.driver_real_name_title)
@MvpBinder
public class DriverRealNameActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.driver_real_name_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_real_name;
    }
}
