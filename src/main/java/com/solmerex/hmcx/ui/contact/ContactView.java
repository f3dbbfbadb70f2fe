package com.solmerex.hmcx.ui.contact;

import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.ui.base.LoadingView;

import java.util.List;

import galsazo.mvp.View;

/**
 * bindData and loadFailed answer getRouteDrivers. The loading dialog comes from LoadingView.
 */
public interface ContactView extends View<ContactPresenter>, LoadingView {
    /**
     * The drivers of the driver's route.
     */
    void bindData(List<Driver> list);

    /**
     * The list could not be loaded.
     */
    void loadFailed();
}
