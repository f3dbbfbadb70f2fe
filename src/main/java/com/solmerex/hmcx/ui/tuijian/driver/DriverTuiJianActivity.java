package com.solmerex.hmcx.ui.tuijian.driver;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

/**
 * 我的推荐: hosts the driver's own list in R.id.container, where tapped people's lists are added
 * on top.
 */
@MvpBinder
public class DriverTuiJianActivity extends AbsActivity {

    @Override
    public int initLayoutResId() {
        // This layout must provide R.id.container for the stacked lists.
        return R.layout.activity_driver_tui_jian;
    }
}
