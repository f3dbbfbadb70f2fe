/*
 * Shows consume records under a month header. It wraps the header view in a
 * MingXiHeaderWidgetHolder, labels it, listens for date changes, and starts the list on its empty
 * view.
 */
package com.solmerex.hmcx.ui.wallet.consume;

import android.view.View;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.widget.MingXiHeaderWidgetHolder;

import galsazo.dollar.$;
import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = ConsumeModelImpl.class, presenter = ConsumePresenterImpl.class)
public class ConsumeFragment extends BaseFragment<ConsumePresenter>
        implements ConsumeView, MingXiHeaderWidgetHolder.OnDateChangedListener {

    @BindView(R.id.widget_mingxi_header) View mMingXiHeaderView;

    private MingXiHeaderWidgetHolder mMingXiHeaderWidgetHolder;

    @BindView(R.id.repeater) RepeatView mRepeatView;

    @Override public void onViewCreated() {
        super.onViewCreated();
        // initView must run before initEvent, because initEvent registers the listener on the
        // holder that initView creates.
        initView();
        initEvent();

        mRepeatView.layoutAdapterManager().showEmptyView();
    }

    private void initView() {
        mMingXiHeaderWidgetHolder = new MingXiHeaderWidgetHolder(mMingXiHeaderView);
        mMingXiHeaderWidgetHolder.setLabel(R.string.consume_head_label);
    }

    private void initEvent() {
        mMingXiHeaderWidgetHolder.setOnDateChangedListener(this);
    }

    @Override public int initLayoutResId() {
        return R.layout.fragment_consume;
    }


    @Override public void onDateChanged(int year, int month) {
        // Only logs the chosen year and month at error level; no records are loaded.
        $.debug().e("%d年%d月", year, month);
    }
}
