package com.solmerex.hmcx.ui.service.driver.list;

import galsazo.mvp.Presenter;

/**
 * Pages are keyed on the id of the last item shown, 0 for the first page.
 */
public interface DriverServiceListPresenter extends Presenter<DriverServiceListModel, DriverServiceListView> {
    /**
     * First load, with the loading dialog; feeds bindData.
     */
    void getDriverCategoryList(int lastId, int scoreType);

    /**
     * Reloads the first page; feeds onRefreshFinish.
     */
    void refresh(int scoreType);

    /**
     * Loads the page after lastId; feeds onLoadMoreFinish.
     */
    void loadMore(int lastId, int scoreType);
}
