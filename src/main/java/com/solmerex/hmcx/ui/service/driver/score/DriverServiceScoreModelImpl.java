/*
 * Stateless implementation of the service score model; it holds no data.
 */
package com.solmerex.hmcx.ui.service.driver.score;

public class DriverServiceScoreModelImpl implements DriverServiceScoreModel {
}
