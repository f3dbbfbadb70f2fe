/*
 * View contract for the real-name screen, typed to its presenter; it declares no members.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import galsazo.mvp.View;

public interface RealNameView extends View<RealNamePresenter> {
}
