/*
 * Bare screen for the driver score summary; it only supplies the title string and layout resource
 * to BackTitleActivity.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.driver_service_score_title)
@MvpBinder
public class DriverServiceScoreActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.driver_service_score_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_service_score;
    }
}
