/*
 * Presenter with no behaviour of its own beyond what BasePresenter provides.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import galsazo.mvp.BasePresenter;

public class DriverServiceScorePresenterImpl extends BasePresenter<DriverServiceScoreModel, DriverServiceScoreView> implements DriverServiceScorePresenter {
}
