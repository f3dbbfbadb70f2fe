/*
 * Record screen opened from TiXianActivity; it supplies its layout and title, then puts its repeat
 * view into the empty state, and nothing in this class fills that list.
 */
package com.solmerex.hmcx.ui.wallet.tixian.record;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.RepeatView;

@MvpBinder
@BindTitle(2131100015)
public class TiXianRecordActivity extends BackTitleActivity {
    @BindView(R.id.repeat_view)
    RepeatView mRepeatView;

    @Override
    public int initLayoutResId() {
        return R.layout.activity_ti_xian_record;
    }

    @Override
    public int initTitle() {
        return R.string.tixianrecord_title;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // The empty view is shown right after base setup, so the screen never sits blank while no
        // records exist.
        mRepeatView.layoutAdapterManager().showEmptyView();
    }
}
