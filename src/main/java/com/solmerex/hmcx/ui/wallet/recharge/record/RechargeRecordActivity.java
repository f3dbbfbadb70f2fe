/*
 * Recharge record screen with a back title bar. Its list view is put straight into the empty state
 * once the view is created.
 */
package com.solmerex.hmcx.ui.wallet.recharge.record;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.RepeatView;

/**
 *充值记录界面
 *
 */
@BindTitle(2131099870)
@MvpBinder
public class RechargeRecordActivity extends BackTitleActivity {
    @BindView(R.id.repeater)
    RepeatView mRepeatView;

    @Override
    public int initTitle() {
        return R.string.rechargerecord_title;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // No records are loaded or added here, so the list only ever shows its empty view.
        mRepeatView.layoutAdapterManager().showEmptyView();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_recharge_record;
    }
}
