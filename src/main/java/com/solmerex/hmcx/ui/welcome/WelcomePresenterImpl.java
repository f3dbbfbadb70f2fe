/*
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
package com.solmerex.hmcx.ui.welcome;

import galsazo.mvp.BasePresenter;

public class WelcomePresenterImpl extends BasePresenter<WelcomeModel, WelcomeView> implements WelcomePresenter {
}
