/*
 * Empty model contract for the driver bill screen; it declares no members.
 */
package com.solmerex.hmcx.ui.bill.driver;

import galsazo.mvp.Model;

public interface DriverBillModel extends Model {
}
