/*
 * Contract for place search: run a search and derive its city from the key.
 */
package com.solmerex.hmcx.ui.location.search;

import galsazo.mvp.Presenter;

public interface LocationPresenter extends Presenter<LocationModel, LocationView> {
    void search();

    String getCity(final String searchKey);
}
