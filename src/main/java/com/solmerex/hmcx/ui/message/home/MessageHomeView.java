/*
 * View contract for the message home screen, adding nothing to View.
 */
package com.solmerex.hmcx.ui.message.home;

import galsazo.mvp.View;

public interface MessageHomeView extends View<MessageHomePresenter> {
}
