/*
 * Presenter class named in TiXianFragment's binder; everything comes from BasePresenter.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import galsazo.mvp.BasePresenter;

public class TiXianPresenterImpl extends BasePresenter<TiXianModel, TiXianView> implements TiXianPresenter {


}
