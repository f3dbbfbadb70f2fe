/*
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
package com.solmerex.hmcx.ui.start;

import galsazo.mvp.BasePresenter;

public class StartPresenterImpl extends BasePresenter<StartModel, StartView> implements StartPresenter {
}
