/*
 * The customer route screen, bound to its model and presenter through MvpBinder, which inflates
 * fragment_route and adds no behaviour of its own.
 */
package com.solmerex.hmcx.ui.route.customer;

import com.solmerex.hmcx.R;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = CustomerRouteModelImpl.class, presenter = CustomerRoutePresenterImpl.class)
public class CustomerRouteFragment extends BaseFragment<CustomerRoutePresenter> implements CustomerRouteView {

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_route;
    }
}
