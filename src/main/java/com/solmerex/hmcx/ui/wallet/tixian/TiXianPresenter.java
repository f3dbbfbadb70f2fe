/*
 * Presenter contract tying TiXianModel to TiXianView; it declares no methods of its own.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import galsazo.mvp.Presenter;

public interface TiXianPresenter extends Presenter<TiXianModel, TiXianView> {
}
