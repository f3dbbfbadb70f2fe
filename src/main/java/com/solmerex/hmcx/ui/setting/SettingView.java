/*
 * View contract for settings: the base MVP view plus LoadingView.
 */
package com.solmerex.hmcx.ui.setting;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface SettingView extends View<SettingPresenter>, LoadingView {

}
