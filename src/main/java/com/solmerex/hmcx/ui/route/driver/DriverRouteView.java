package com.solmerex.hmcx.ui.route.driver;

import com.solmerex.hmcx.model.DriverRoute;
import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

/**
 * bind takes the first page and append the later ones; loadFailed can follow either.
 */
public interface DriverRouteView extends View<DriverRoutePresenter>, LoadingView {
    /**
     * The first page, replacing the rows.
     */
    void bind(DriverRoute driverRoute);

    /**
     * A next page, after the rows.
     */
    void append(DriverRoute driverRoute);

    /**
     * A page could not be loaded.
     */
    void loadFailed();
}
