package com.solmerex.hmcx.ui.home.driver;

import galsazo.mvp.Model;

/**
 * Model type for the driver home screen; declares no methods of its own.
 */
public interface DriverHomeModel extends Model {
}
