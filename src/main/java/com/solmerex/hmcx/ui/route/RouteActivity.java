/*
 * A screen that hosts a route list and picks its content by client type. When
 * AppConfig.isDriverClient() is true, the content is the driver fragment; otherwise it is the
 * customer fragment. Because of the check below, a recreated activity keeps the fragment it
 * restored instead of stacking a second one.
 */
package com.solmerex.hmcx.ui.route;

import android.support.v4.app.Fragment;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.route.customer.CustomerRouteFragment;
import com.solmerex.hmcx.ui.route.driver.DriverRouteFragment;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.route_title)
@MvpBinder
public class RouteActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.route_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_route;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // A fragment object is built on every call, even when the container is already filled and
        // the new object goes unused.
        Fragment fragment;
        if (AppConfig.isDriverClient()) {
            fragment = new DriverRouteFragment();
        } else {
            fragment = new CustomerRouteFragment();
        }
        // The chosen fragment goes into fragment_container of activity_route, unless a recreated
        // activity has it back already.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
