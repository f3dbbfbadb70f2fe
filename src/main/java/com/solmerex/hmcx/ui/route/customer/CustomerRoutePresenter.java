/*
 * Presenter contract that links the customer route model and view.
 */
package com.solmerex.hmcx.ui.route.customer;

import galsazo.mvp.Presenter;

public interface CustomerRoutePresenter extends Presenter<CustomerRouteModel, CustomerRouteView> {
}
