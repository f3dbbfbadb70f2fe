/*
 * Hosts the driver bill screen, supplying only the activity_driver_bill layout resource.
 */
package com.solmerex.hmcx.ui.bill.driver;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

@MvpBinder
public class DriverBillActivity extends AbsActivity {

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_bill;
    }
}
