/*
 * Presenter contract for settings; it adds nothing to the base Presenter.
 */
package com.solmerex.hmcx.ui.setting;

import galsazo.mvp.Presenter;

public interface SettingPresenter extends Presenter<SettingModel, SettingView> {
}
