/*
 * A paged list of the driver's DingDan orders with pull-to-refresh, load-more and retry. The first
 * page is requested from onViewCreated and again on each refresh or retry. The presenter answers
 * through bind for a first page, append for later pages, or loadFailed. Each of these ends with
 * complete so that the list stops its loading state. Load-more sends the last loaded order to the
 * presenter as the point to continue from.
 */
package com.solmerex.hmcx.ui.route.driver;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverRoute;
import com.solmerex.hmcx.ui.base.LoadFragment;

import java.util.List;

import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnLoadMoreListener;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = DriverRouteModelImpl.class, presenter = DriverRoutePresenterImpl.class)
public class DriverRouteFragment
        extends LoadFragment<DriverRoutePresenter>
        implements DriverRouteView, OnRefreshListener, OnLoadMoreListener, RepeatView.OnRetryListener{

    @BindView(R.id.repeat_view)
    RepeatView<DingDan, DriverRouteViewHolder> mRepeatView;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_route;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // The fragment itself handles refresh, load-more and retry, so these three callbacks route
        // back into the presenter.
        mRepeatView.onRefresh(this).onLoadMore(this).onRetry(this);

        getPresenter().getDriverDingDanList();
    }

    @Override
    public void bind(DriverRoute driverRoute) {
        List<DingDan> dingDans = driverRoute.getList();
        // A null or empty list shows the empty view, and the rows already shown are left unbound.
        if (dingDans != null && dingDans.size() > 0) {
            mRepeatView.viewManager().bind(dingDans);
            mRepeatView.layoutAdapterManager().showRepeatView();
        } else {
            mRepeatView.layoutAdapterManager().showEmptyView();
        }

        // The has-more flag is set before complete, so the list knows whether to offer load-more
        // again once loading ends.
        mRepeatView.setHasMore(driverRoute.isMore());
        mRepeatView.complete();
    }

    @Override
    public void append(DriverRoute driverRoute) {
        // Pages are appended with no empty check, and the has-more flag from the same page decides
        // whether paging continues.
        mRepeatView.viewManager().append(driverRoute.getList());
        mRepeatView.setHasMore(driverRoute.isMore());
        mRepeatView.complete();
    }

    @Override
    public void loadFailed() {
        // With no rows yet the retry view shows; either way the refresh or load-more ends.
        if (mRepeatView.viewManager().getData().size() == 0) {
            mRepeatView.layoutAdapterManager().showRetryView();
        }
        mRepeatView.complete();
    }

    @Override
    public void onRefresh() {
        getPresenter().getDriverDingDanList();
    }

    @Override
    public void onLoadMore() {
        List<DingDan> dingDans = mRepeatView.viewManager().getData();
        // At least one loaded row is needed here, because with an empty list get(-1) throws.
        getPresenter().loadMoreDriverDingDan(dingDans.get(dingDans.size() - 1));
    }

    @Override
    public void onRetry() {
        getPresenter().getDriverDingDanList();
    }
}
