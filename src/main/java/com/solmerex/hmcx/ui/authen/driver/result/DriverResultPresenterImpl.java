/*
 * Relies wholly on BasePresenter, with no server calls or logic of its own.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import galsazo.mvp.BasePresenter;

public class DriverResultPresenterImpl extends BasePresenter<DriverResultModel, DriverResultView> implements DriverResultPresenter {
}
