/*
 * Stateless implementation of DriverTuiJianModel; it holds no data.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

public class DriverTuiJianModelImpl implements DriverTuiJianModel {
}
