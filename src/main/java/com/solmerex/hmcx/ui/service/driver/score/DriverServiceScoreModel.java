/*
 * Empty model type for the driver service score screen; it adds no methods.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import galsazo.mvp.Model;

public interface DriverServiceScoreModel extends Model {
}
