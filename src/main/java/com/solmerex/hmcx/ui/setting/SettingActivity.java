/*
 * Bare settings screen that supplies the title string and layout resource to BackTitleActivity.
 */
package com.solmerex.hmcx.ui.setting;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.setting_title)
@MvpBinder
public class SettingActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.setting_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_setting;
    }
}
