/*
 * Shows income records under a month header. The list starts on its empty view; then the header
 * view is wrapped in a MingXiHeaderWidgetHolder, labelled, and given this fragment as its date
 * listener.
 */
package com.solmerex.hmcx.ui.wallet.income;

import android.view.View;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.widget.MingXiHeaderWidgetHolder;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = IncomeModelImpl.class, presenter = IncomePresenterImpl.class)
public class IncomeFragment extends BaseFragment<IncomePresenter>
        implements IncomeView, MingXiHeaderWidgetHolder.OnDateChangedListener {

    @BindView(R.id.widget_mingxi_header) View mMingXiHeader;
    @BindView(R.id.repeater) RepeatView mRepeatView;

    private MingXiHeaderWidgetHolder mMingXiHeaderWidgetHolder;

    @Override public void onViewCreated() {
        super.onViewCreated();
        // This call touches only the RepeatView, so placing it before initView does not affect the
        // header setup.
        mRepeatView.layoutAdapterManager().showEmptyView();
        initView();
        // initEvent depends on the holder made in initView and must follow it.
        initEvent();
    }

    private void initView() {
        mMingXiHeaderWidgetHolder = new MingXiHeaderWidgetHolder(mMingXiHeader);
        mMingXiHeaderWidgetHolder.setLabel(R.string.income_title_label);
    }

    private void initEvent() {
        mMingXiHeaderWidgetHolder.setOnDateChangedListener(this);
    }

    @Override public int initLayoutResId() {
        return R.layout.fragment_income;
    }

    @Override public void onDateChanged(int year, int month) {

    }
}
