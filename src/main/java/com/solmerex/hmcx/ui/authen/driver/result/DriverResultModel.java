/*
 * Declares nothing beyond Model, so the result model adds no methods.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import galsazo.mvp.Model;

public interface DriverResultModel extends Model {
}
