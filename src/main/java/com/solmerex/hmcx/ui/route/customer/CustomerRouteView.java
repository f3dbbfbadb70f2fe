/*
 * View contract for customer routes, typed to their presenter.
 */
package com.solmerex.hmcx.ui.route.customer;

import galsazo.mvp.View;

public interface CustomerRouteView extends View<CustomerRoutePresenter> {
}
