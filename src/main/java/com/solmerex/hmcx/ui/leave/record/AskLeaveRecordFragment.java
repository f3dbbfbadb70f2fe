/*
 * Lists past leave requests. The presenter is asked for the list when the view is created and
 * again on every pull-to-refresh. It answers through bindData, which fills the repeat view,
 * switches between the empty view and the list, and completes the refresh.
 */
package com.solmerex.hmcx.ui.leave.record;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.AskLeaveHistory;
import com.solmerex.hmcx.ui.base.LoadFragment;

import java.util.List;

import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = AskLeaveRecordModelImpl.class, presenter = AskLeaveRecordPresenterImpl.class)
public class AskLeaveRecordFragment extends LoadFragment<AskLeaveRecordPresenter> implements AskLeaveRecordView, OnRefreshListener {

    @BindView(R.id.repeat_view)
    RepeatView<AskLeaveHistory, AskLeaveRecordViewHolder> mRepeatView;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_askleaverecord;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Registers this fragment as the refresh listener, so each pull calls onRefresh.
        mRepeatView.onRefresh(this);

        getPresenter().getAskLeaveRecordList();
    }

    @Override
    public void bindData(List<AskLeaveHistory> askLeaveHistoryList) {
        mRepeatView
                .viewManager()
                .bind(askLeaveHistoryList);
        // A null list and an empty list both show the empty view; bind has already run with the
        // same value.
        if (askLeaveHistoryList == null || askLeaveHistoryList.size() == 0) {
            mRepeatView.layoutAdapterManager().showEmptyView();
        } else {
            mRepeatView.layoutAdapterManager().showRepeatView();
        }
        // Called in both branches, so the refresh completes even when nothing came back.
        mRepeatView.complete();
    }

    @Override
    public void onRefresh() {
        getPresenter().getAskLeaveRecordList();
    }
}
