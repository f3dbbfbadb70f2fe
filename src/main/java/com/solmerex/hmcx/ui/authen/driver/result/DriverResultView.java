/*
 * The result view contract declares no callbacks beyond the base View.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import galsazo.mvp.View;

public interface DriverResultView extends View<DriverResultPresenter> {
}
