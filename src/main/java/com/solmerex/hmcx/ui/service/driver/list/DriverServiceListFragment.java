/*
 * Shows a paged list of ServiceScore records of a single score type. The score type comes from the
 * host activity's intent. The fragment asks the presenter for the first page, for a refresh, or
 * for the page after the last shown row's id. The presenter answers through bindData,
 * onRefreshFinish and onLoadMoreFinish, which replace or append RepeatView's rows and update its
 * has-more flag.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import android.content.Intent;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.ServiceScore;
import com.solmerex.hmcx.model.ServiceScoreData;
import com.solmerex.hmcx.ui.base.LoadFragment;

import java.util.List;

import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnLoadMoreListener;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(
        model = DriverServiceListModelImpl.class,
        presenter = DriverServiceListPresenterImpl.class
)
public class DriverServiceListFragment extends LoadFragment<DriverServiceListPresenter> implements DriverServiceListView,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.repeat_view)
    RepeatView<ServiceScore, ServiceScoreViewHolder> mRepeatView;

    /**
     * Read once in onViewCreated and reused for every refresh and load-more request.
     */
    private int scoreType;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_service_list;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        Intent intent = getActivity().getIntent();
        int title = intent.getIntExtra(DriverServiceListActivity.TITLE, -1);

        // Falls back to SCORE_TYPE_1 when the starting intent carries no score type.
        scoreType = intent.getIntExtra(DriverServiceListActivity.SCORE_TYPE, DriverServiceListActivity.SCORE_TYPE_1);

        mRepeatView.onRefresh(this).onLoadMore(this);

        // The first request passes 0 in the slot where onLoadMore passes the last row's id.
        getPresenter().getDriverCategoryList(0, scoreType);
    }

    @Override
    public void bindData(ServiceScoreData data) {
        List<ServiceScore> list = data.getList();

        // Only a non-empty page switches RepeatView to its list layout, but bind still runs on an
        // empty or null list.
        if (list != null && list.size() > 0) {
            mRepeatView.layoutAdapterManager().showRepeatView();
        }

        mRepeatView.viewManager().bind(list);
        mRepeatView.setHasMore(data.isMore());
    }

    @Override
    public void onRefreshFinish(ServiceScoreData data) {
        // complete() runs first so the refresh indicator stops even when the result is empty. An
        // empty refresh leaves the old rows and has-more flag unchanged.
        mRepeatView.complete();

        List<ServiceScore> list = data.getList();
        if (list != null && list.size() > 0) {
            mRepeatView.layoutAdapterManager().showRepeatView();
            mRepeatView.viewManager().bind(list);
            mRepeatView.setHasMore(data.isMore());
        }
    }

    @Override
    public void onLoadMoreFinish(ServiceScoreData data) {
        mRepeatView.complete();

        List<ServiceScore> list = data.getList();
        // Rows are appended, and the response's isMore decides whether further load-more calls can
        // happen.
        mRepeatView.viewManager().append(list);
        mRepeatView.setHasMore(data.isMore());
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh(scoreType);
    }

    @Override
    public void onLoadMore() {
        List<ServiceScore> list = mRepeatView.viewManager().getData();

        // With no rows there is no id to page from, so the loading state is simply ended.
        if (list == null || list.size() == 0) {
            mRepeatView.complete();
            return;
        }

        // The last row's id is the paging cursor: if that row has id 28, the request is
        // loadMore(28, scoreType).
        ServiceScore serviceScore = list.get(list.size() - 1);
        getPresenter().loadMore(serviceScore.getId(), scoreType);
    }
}
