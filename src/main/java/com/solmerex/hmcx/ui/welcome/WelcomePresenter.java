/*
 * Presenter contract for the welcome screen; it declares no calls.
 */
package com.solmerex.hmcx.ui.welcome;

import galsazo.mvp.Presenter;

public interface WelcomePresenter extends Presenter<WelcomeModel, WelcomeView> {
}
