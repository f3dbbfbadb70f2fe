package com.solmerex.hmcx.ui.contact;

import galsazo.mvp.Presenter;

/**
 * Answers through ContactView: bindData on success, loadFailed on either kind of error.
 */
public interface ContactPresenter extends Presenter<ContactModel, ContactView> {

    /**
     * Loads the drivers of the same route, the driver included, for bindData.
     */
    void getRouteDrivers();
}
