/*
 * Message list screen. On creation the RepeatView shows its empty view, and this fragment listens
 * for its refresh, which onRefresh ends at once without loading any data.
 */
package com.solmerex.hmcx.ui.message.home;

import butterknife.BindView;

import com.solmerex.hmcx.R;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = MessageHomeModelImpl.class, presenter = MessageHomePresenterImpl.class)
public class MessageHomeFragment extends BaseFragment<MessageHomePresenter> implements MessageHomeView, OnRefreshListener {

    @BindView(R.id.repeat_view)
    RepeatView mRepeatView;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mRepeatView.onRefresh(this);

        mRepeatView.layoutAdapterManager().showEmptyView();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_message_home;
    }

    @Override
    public void onRefresh() {
        mRepeatView.complete();
    }
}
