/*
 * Stateless implementation of the service list model; it holds no fields.
 */
package com.solmerex.hmcx.ui.service.driver.list;

public class DriverServiceListModelImpl implements DriverServiceListModel {
}
