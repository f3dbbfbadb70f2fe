/*
 * Collects a leave request made of a begin time, an end time and a reason. Each value is written
 * into the presenter's model as soon as it changes, so the model holds the latest input when
 * commit calls driverAskLeave. The end-time picker only opens once mStartDate has been set by the
 * begin-time picker, and it starts at the chosen start hour. When the presenter reports success
 * through onAskLeaveSuccess, the hosting activity is finished.
 */
package com.solmerex.hmcx.ui.leave;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.dialog.DateTimeDialogViewHolder;
import com.solmerex.hmcx.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

import galsazo.dialogger.Dialogger;
import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = AskLeaveModelImpl.class, presenter = AskLeavePresenterImpl.class)
public class AskLeaveFragment extends LoadFragment<AskLeavePresenter> implements AskLeaveView {

    @BindView(R.id.ask_leave_begin_time)
    TextView mAskLeaveBeginTime;
    @BindView(R.id.ask_leave_end_time)
    TextView mAskLeaveEndTime;
    @BindView(R.id.ask_leave_cause)
    EditText mAskLeaveCause;
    @BindView(R.id.commit)
    TextView mCommit;

    /**
     * The confirmed begin time. It stays null until the user confirms one, and while it is null
     * tapping the end time shows a toast instead of a picker.
     */
    private Date mStartDate;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_ask_leave;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        mAskLeaveCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the model's reason is always the trimmed current text;
                // clearing the field stores an empty string.
                getPresenter().getModel().setReason(getAskLeaveReason());
            }
        });
    }

    @Override
    public void onAskLeaveSuccess() {
        // Finishing the hosting activity ends the whole request flow.
        getActivity().finish();
    }

    @OnClick({R.id.ask_leave_begin_time, R.id.ask_leave_end_time, R.id.commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ask_leave_begin_time:
                //开始时间
                showAskLeaveBeginTime();
                break;
            case R.id.ask_leave_end_time:
                //结束时间
                if (mStartDate == null) {
                    $.toast().text("请先选择开始时间").show();
                } else {
                    showAskLeaveEndTime();
                }
                break;

            case R.id.commit:
                // The fragment does no validation of its own; it sends whatever the model holds at
                // this moment.
                getPresenter().driverAskLeave();
                break;
        }
    }

    private void showAskLeaveEndTime() {

        // Seeds the picker from the start date's year, month, day and hour, with minutes and
        // seconds set to zero. For example, a start of 14:35 on 3 May opens the picker at 14:00 on
        // 3 May.
        Calendar calendar = Calendar.getInstance();
        // Date.getYear() counts from 1900
        calendar.set(mStartDate.getYear() + 1900, mStartDate.getMonth(), mStartDate.getDate(), mStartDate.getHours(), 0, 0);

        Dialogger.newDialog(getContext())
                .holder(new DateTimeDialogViewHolder(calendar).setOnDateTimeCommitClickListener(new DateTimeDialogViewHolder.OnDateTimeCommitClickListener() {
                    @Override
                    public void onClick(DateTimeDialogViewHolder viewHolder) {
                        setAskLeaveEndTime(viewHolder.getSelectedTime().getTime());
                    }
                }))
                .gravity(Gravity.BOTTOM)
                .show();
    }

    private void showAskLeaveBeginTime() {

        Calendar calendar = Calendar.getInstance();
        // Uses today's date and the current hour with minutes and seconds set to zero, so at 09:47
        // the picker opens at 09:00.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), 0, 0);

        Dialogger.newDialog(getContext())
                .holder(new DateTimeDialogViewHolder(calendar).setOnDateTimeCommitClickListener(new DateTimeDialogViewHolder.OnDateTimeCommitClickListener() {
                    @Override
                    public void onClick(DateTimeDialogViewHolder viewHolder) {
                        // Stored before the model is updated so that a later end-time pick is
                        // anchored to it. Choosing a new begin time leaves any chosen end time as
                        // it was.
                        mStartDate = viewHolder.getSelectedTime();
                        setAskLeaveBeginTime(mStartDate.getTime());
                    }
                }))
                .gravity(Gravity.BOTTOM)
                .show();
    }

    private String getAskLeaveReason() {
        return mAskLeaveCause.getText().toString().trim();
    }

    private void setAskLeaveBeginTime(long time) {

        // The formatted string is only for display; the model receives the raw millisecond value.
        String date = DateUtil.getDate(time, DateUtil.MM_DD_HH_MM);

        mAskLeaveBeginTime.setText(date);
        getPresenter().getModel().setBeginTime(time);
    }

    private void setAskLeaveEndTime(long time) {

        String date = DateUtil.getDate(time, DateUtil.MM_DD_HH_MM);

        mAskLeaveEndTime.setText(date);
        getPresenter().getModel().setEndTime(time);
    }
}
