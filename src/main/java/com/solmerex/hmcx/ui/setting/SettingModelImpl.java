/*
 * Stateless implementation of SettingModel; it holds no fields.
 */
package com.solmerex.hmcx.ui.setting;

public class SettingModelImpl implements SettingModel {
}
