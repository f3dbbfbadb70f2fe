/*
 * Presenter for the message home screen, adding nothing to BasePresenter.
 */
package com.solmerex.hmcx.ui.message.home;

import galsazo.mvp.BasePresenter;

public class MessageHomePresenterImpl extends BasePresenter<MessageHomeModel, MessageHomeView> implements MessageHomePresenter {
}
