/*
 * View contract for the start screen; it adds no callbacks.
 */
package com.solmerex.hmcx.ui.start;

import galsazo.mvp.View;

public interface StartView extends View<StartPresenter> {
}
