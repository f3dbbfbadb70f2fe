/*
 * Stateless implementation of SplashModel; the splash keeps no model data.
 */
package com.solmerex.hmcx.ui.splash;

public class SplashModelImpl implements SplashModel {
}
