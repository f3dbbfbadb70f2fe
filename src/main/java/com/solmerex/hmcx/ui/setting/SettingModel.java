/*
 * Empty model type for the settings screen; it declares no methods.
 */
package com.solmerex.hmcx.ui.setting;

import galsazo.mvp.Model;

public interface SettingModel extends Model {
}
