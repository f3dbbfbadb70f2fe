/*
 * View contract for the service score screen; it adds no callbacks.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import galsazo.mvp.View;

public interface DriverServiceScoreView extends View<DriverServiceScorePresenter> {
}
