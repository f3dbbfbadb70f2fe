/*
 * Empty place search model with no fields or methods.
 */
package com.solmerex.hmcx.ui.location.search;

public class LocationModelImpl implements LocationModel {
}
