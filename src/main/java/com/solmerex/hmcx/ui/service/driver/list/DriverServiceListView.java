/*
 * Receives score pages: bindData for the first load, onRefreshFinish for a reload, and
 * onLoadMoreFinish for the next page.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import com.solmerex.hmcx.model.ServiceScoreData;
import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface DriverServiceListView extends View<DriverServiceListPresenter>, LoadingView {
    void bindData(ServiceScoreData data);

    void onRefreshFinish(ServiceScoreData data);

    void onLoadMoreFinish(ServiceScoreData data);
}
