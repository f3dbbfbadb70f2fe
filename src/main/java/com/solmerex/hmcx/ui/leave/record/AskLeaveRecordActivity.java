/*
 * Activity that shows the leave record layout, titled by the string id it returns from initTitle.
 */
package com.solmerex.hmcx.ui.leave.record;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

/**
 * 请假记录
 */
@BindTitle(R.string.ask_leave_record_title)
@MvpBinder
public class AskLeaveRecordActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        // Must match the id in the @BindTitle annotation on this class.
        return R.string.ask_leave_record_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_ask_leave_record;
    }
}
