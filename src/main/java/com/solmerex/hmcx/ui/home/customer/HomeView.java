/*
 * View contract the presenter uses to show place labels and reveal the extra options.
 */
package com.solmerex.hmcx.ui.home.customer;

import galsazo.mvp.View;

public interface HomeView extends View<HomePresenter> {

    void setFromRouteText(String text);

    void setToRouteText(String text);

    void showMoreOption();
}
