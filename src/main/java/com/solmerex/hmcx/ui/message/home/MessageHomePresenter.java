/*
 * Presenter contract for the message home screen; it declares no members.
 */
package com.solmerex.hmcx.ui.message.home;

import galsazo.mvp.Presenter;

public interface MessageHomePresenter extends Presenter<MessageHomeModel, MessageHomeView> {
}
