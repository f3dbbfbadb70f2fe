/*
 * Loads a driver's service-score list for one scoreType in pages of PAGE_SIZE. The three entry
 * points differ in where a page goes: getDriverCategoryList sends it to bindData behind the
 * loading dialog, refresh restarts from id 0 into onRefreshFinish, and loadMore sends it to
 * onLoadMoreFinish. All three share ListCallback, which toasts the server's message on a service
 * error.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.ServiceScoreData;

import galsazo.dollar.$;
import galsazo.mvp.BasePresenter;

public class DriverServiceListPresenterImpl extends BasePresenter<DriverServiceListModel, DriverServiceListView>
        implements DriverServiceListPresenter {
    /**
     * Twenty items per request, for all three entry points.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void getDriverCategoryList(int lastId, int scoreType) {
        // The arguments are scoreType first, then the lastId cursor, then the page size.
        ApiUtil.apiService().getDriverServiceScoreList(scoreType, lastId, PAGE_SIZE, new ListCallback() {
            @Override
            public void onStart() {
                // Only this first load shows a dialog; refresh and loadMore show none.
                getView().showLoadingDialog();
            }

            @Override
            public void onResponse(ServiceScoreData response) {
                getView().bindData(response);
            }

            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }
        });
    }

    @Override
    public void refresh(int scoreType) {
        // A failed refresh finishes with no rows, which keeps the list as it is.
        ApiUtil.apiService().getDriverServiceScoreList(scoreType, 0, PAGE_SIZE, new ListCallback() {
            @Override
            protected void onServiceError(int code, String message) {
                // super shows the toast, and the empty ServiceScoreData still lets the view end
                // its refresh state.
                super.onServiceError(code, message);
                getView().onRefreshFinish(new ServiceScoreData());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().onRefreshFinish(new ServiceScoreData());
            }

            @Override
            public void onResponse(ServiceScoreData response) {
                getView().onRefreshFinish(response);
            }
        });
    }

    @Override
    public void loadMore(int lastId, int scoreType) {
        ApiUtil.apiService().getDriverServiceScoreList(scoreType, lastId, PAGE_SIZE, new ListCallback() {
            @Override
            public void onResponse(ServiceScoreData response) {
                // Only onResponse calls onLoadMoreFinish, so a failed page gets nothing more than
                // the toast.
                getView().onLoadMoreFinish(response);
            }
        });
    }

    /**
     * Being static, it holds no presenter reference; the anonymous subclasses reach the view
     * through their enclosing presenter.
     */
    private abstract static class ListCallback extends Callback<ServiceScoreData> {
        @Override
        protected void onServiceError(int code, String message) {
            $.toast().text(message).show();
        }
    }
}
