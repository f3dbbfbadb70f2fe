/*
 * Empty driver home model; DriverHomePresenterImpl keeps no state in it.
 */
package com.solmerex.hmcx.ui.home.driver;

public class DriverHomeModelImpl implements DriverHomeModel {
}
