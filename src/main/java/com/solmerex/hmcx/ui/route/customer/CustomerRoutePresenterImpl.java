/*
 * Presenter for customer routes, relying entirely on BasePresenter behaviour.
 */
package com.solmerex.hmcx.ui.route.customer;

import galsazo.mvp.BasePresenter;

public class CustomerRoutePresenterImpl
        extends BasePresenter<CustomerRouteModel, CustomerRouteView>
        implements CustomerRoutePresenter {


}
