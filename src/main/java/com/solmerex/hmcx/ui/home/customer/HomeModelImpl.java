/*
 * Empty model class that the fragment's MvpBinder annotation names for this screen.
 */
package com.solmerex.hmcx.ui.home.customer;

public class HomeModelImpl implements HomeModel {
}
