/*
 * Stateless implementation of DriverRouteModel; the presenter keeps no data in the model.
 */
package com.solmerex.hmcx.ui.route.driver;

public class DriverRouteModelImpl implements DriverRouteModel {
}
