/*
 * Presenter contract for the service score screen; it declares no extra calls.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import galsazo.mvp.Presenter;

public interface DriverServiceScorePresenter extends Presenter<DriverServiceScoreModel, DriverServiceScoreView> {
}
