/*
 * View contract for the welcome screen; it adds no callbacks.
 */
package com.solmerex.hmcx.ui.welcome;

import galsazo.mvp.View;

public interface WelcomeView extends View<WelcomePresenter> {
}
