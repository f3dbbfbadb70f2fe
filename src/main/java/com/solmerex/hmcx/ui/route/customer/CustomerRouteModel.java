/*
 * Empty model type for the customer route screen; it adds nothing to Model.
 */
package com.solmerex.hmcx.ui.route.customer;

import galsazo.mvp.Model;

public interface CustomerRouteModel extends Model {
}
