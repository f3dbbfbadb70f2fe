/*
 * Shell activity for the driver licence screen: it gives its base activity the title string, also
 * named in @BindTitle, and the layout resource to inflate.
 */
package com.solmerex.hmcx.ui.authen.driver.license;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.driverdrivinglicense_title)
@MvpBinder
public class DriverDrivingLicenseActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.driverdrivinglicense_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_driving_license;
    }
}
