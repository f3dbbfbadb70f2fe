/*
 * Empty model type for the splash screen; it declares no methods.
 */
package com.solmerex.hmcx.ui.splash;

import galsazo.mvp.Model;

public interface SplashModel extends Model {
}
