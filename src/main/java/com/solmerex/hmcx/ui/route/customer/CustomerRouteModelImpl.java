/*
 * Stateless implementation of the empty customer route model; it holds no data.
 */
package com.solmerex.hmcx.ui.route.customer;

public class CustomerRouteModelImpl implements CustomerRouteModel {
}
