/*
 * Empty model type for the welcome screen; it declares no methods.
 */
package com.solmerex.hmcx.ui.welcome;

import galsazo.mvp.Model;

public interface WelcomeModel extends Model {
}
