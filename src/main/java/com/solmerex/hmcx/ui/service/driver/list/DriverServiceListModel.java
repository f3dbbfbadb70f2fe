/*
 * Empty model type for the driver service list; it declares nothing.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import galsazo.mvp.Model;

public interface DriverServiceListModel extends Model {
}
