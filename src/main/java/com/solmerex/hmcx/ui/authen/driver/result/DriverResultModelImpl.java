/*
 * Implements the empty result model; there is no state to hold.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

public class DriverResultModelImpl implements DriverResultModel {
}
