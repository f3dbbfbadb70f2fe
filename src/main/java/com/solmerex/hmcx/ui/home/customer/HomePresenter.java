/*
 * Presenter contract that stores the chosen start and destination places and starts a route search
 * between them.
 */
package com.solmerex.hmcx.ui.home.customer;

import android.os.Parcelable;

import galsazo.mvp.Presenter;

public interface HomePresenter extends Presenter<HomeModel, HomeView> {

    void setFromRoute(Parcelable data);

    Parcelable getFromRoute();

    void setToRoute(Parcelable data);

    Parcelable getToRoute();

    void doSearch(Parcelable from, Parcelable to);

}
