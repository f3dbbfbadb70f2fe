/*
 * Empty model named by the bill screen's MvpBinder annotation; it holds no state.
 */
package com.solmerex.hmcx.ui.bill.driver;

public class DriverBillModelImpl implements DriverBillModel {
}
