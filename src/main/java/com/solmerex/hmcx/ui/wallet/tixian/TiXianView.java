/*
 * View contract that TiXianFragment implements, typed to TiXianPresenter; adds no methods.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import galsazo.mvp.View;

public interface TiXianView extends View<TiXianPresenter> {
}
