/*
 * Hosts the leave-request screen: it supplies the title and layout, shows the extra "other" text
 * view, and opens the leave-record list when that view is tapped.
 */
package com.solmerex.hmcx.ui.leave;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.leave.record.AskLeaveRecordActivity;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.ask_leave_title)
public class AskLeaveActivity extends BackTitleActivity {

    @BindView(R.id.other)
    TextView mOther;

    @Override
    public int initTitle() {
        return R.string.ask_leave_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_ask_leave;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Visibility is set in code, so the view shows whatever its layout default is.
        mOther.setVisibility(View.VISIBLE);
        mOther.setText(R.string.ask_leave_ohter);
    }

    @OnClick(R.id.other)
    public void onViewClicked() {
        // Opens the record screen on top of this one; this activity stays open underneath.
        Utils.startActivity(getContext(), AskLeaveRecordActivity.class);
    }
}
