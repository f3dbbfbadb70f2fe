/*
 * Empty model type for the recommendation screen; it declares no methods.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

import galsazo.mvp.Model;

public interface DriverTuiJianModel extends Model {
}
