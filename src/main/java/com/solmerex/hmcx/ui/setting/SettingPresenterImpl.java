/*
 * Presenter bound by @MvpBinder; all its behaviour comes from BasePresenter.
 */
package com.solmerex.hmcx.ui.setting;

import galsazo.mvp.BasePresenter;

public class SettingPresenterImpl extends BasePresenter<SettingModel, SettingView> implements SettingPresenter {

}
