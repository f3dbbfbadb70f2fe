/*
 * The result presenter contract adds nothing to the base Presenter.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import galsazo.mvp.Presenter;

public interface DriverResultPresenter extends Presenter<DriverResultModel, DriverResultView> {
}
