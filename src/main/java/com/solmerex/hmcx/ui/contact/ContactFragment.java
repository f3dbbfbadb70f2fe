/*
 * Loads the drivers of a route into a refreshable repeat list. The first request runs when the
 * view is created, and each pull to refresh repeats it. The presenter answers through bindData or
 * loadFailed, and both end the refresh indicator.
 */
package com.solmerex.hmcx.ui.contact;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.ui.base.LoadFragment;

import java.util.List;

import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = ContactModelImpl.class, presenter = ContactPresenterImpl.class)
public class ContactFragment extends LoadFragment<ContactPresenter> implements ContactView, OnRefreshListener {

    @BindView(R.id.repeat_view)
    RepeatView<Driver, ContactViewHolder> mRepeatView;


    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Pull to refresh calls onRefresh on this fragment, which asks the presenter again.
        mRepeatView.onRefresh(this);
        getPresenter().getRouteDrivers();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void bindData(List<Driver> list) {
        mRepeatView.viewManager().bind(list);
        mRepeatView.complete();
    }

    @Override
    public void loadFailed() {
        // Ends the refresh indicator and keeps the list that is shown.
        mRepeatView.complete();
    }

    @Override
    public void onRefresh() {
        getPresenter().getRouteDrivers();
    }
}
