/*
 * Recharge record fragment tied to its model and presenter through MvpBinder. It only supplies its
 * layout resource and adds no behaviour of its own.
 */
package com.solmerex.hmcx.ui.wallet.recharge.record;

import com.solmerex.hmcx.R;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

/**
 * 充值记录Fragment
 *
 */
@MvpBinder(model = RechargeRecordModelImpl.class, presenter = RechargeRecordPresenterImpl.class)
public class RechargeRecordFragment extends BaseFragment<RechargeRecordPresenter> implements RechargeRecordView {

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_recharge_record;
    }
}
