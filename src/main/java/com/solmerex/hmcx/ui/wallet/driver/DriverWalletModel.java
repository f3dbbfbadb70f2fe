/*
 * Empty model type for the driver wallet screen; it declares nothing.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import galsazo.mvp.Model;

public interface DriverWalletModel extends Model {
}
