package com.solmerex.hmcx.ui.route.driver;

import galsazo.mvp.Model;

/**
 * Model type for the order history; declares no methods of its own.
 */
public interface DriverRouteModel extends Model {
}
