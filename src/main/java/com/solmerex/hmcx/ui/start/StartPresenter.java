/*
 * Presenter contract for the start screen; it declares no calls.
 */
package com.solmerex.hmcx.ui.start;

import galsazo.mvp.Presenter;

public interface StartPresenter extends Presenter<StartModel, StartView> {
}
