/*
 * Lets the user pick a whole hour within the 40 days that start on a given date. Two wheels are
 * driven by index-aligned lists: one list of days with their labels, and two hour lists, one for
 * the first day and one for all later days. onViewCreated builds them and drops the first day when
 * no hour is left on it. The date wheel's listener swaps the hour items to match the chosen day.
 * On commit, the listener receives this holder, whose getSelectedTime maps both wheel indexes back
 * to a Date.
 */
package com.solmerex.hmcx.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeDialogViewHolder extends BaseDialogViewHolder {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.commit)
    TextView mCommit;
    @BindView(R.id.date)
    WheelView mDate;
    @BindView(R.id.time)
    WheelView mTime;

    private List<String> mDateList;
    private List<String> mFirstDayTimeList;
    private List<String> mTimeList;
    /**
     * mCalendarList and mDateList keep equal length and matching indexes, and each Integer hour
     * list pairs with its String list the same way; getSelectedTime relies on this.
     */
    private List<Calendar> mCalendarList;
    private List<Integer> mFirstDayTimes;
    private List<Integer> mTimes;
    private Calendar mStartDate;
    private OnDateTimeCommitClickListener mOnDateTimeCommitClickListener;

    public DateTimeDialogViewHolder(Calendar date) {
        super(R.layout.dialog_date_picker);
        mStartDate = date;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mDate.setTextColor(getContext().getResources().getColor(R.color.textColorPrimary));
        mTime.setTextColor(getContext().getResources().getColor(R.color.textColorPrimary));
        mCalendarList = initDates();
        mDateList = initDatesString(mCalendarList);
        mDate.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // The first day only offers hours after the start hour
                if (index == 0) {
                    mTime.setItems(mFirstDayTimeList);
                } else {
                    mTime.setItems(mTimeList);
                }
            }
        });
        // With a start hour of 14 the first day lists 15 to 23; with a start hour of 23 that list
        // is empty, so the days begin with the next one.
        int hour = mStartDate.get(Calendar.HOUR_OF_DAY);
        mFirstDayTimes = initTimes(hour + 1);
        mTimes = initTimes(0);
        mFirstDayTimeList = initTimesString(mFirstDayTimes);
        mTimeList = initTimesString(mTimes);
        // Removing index 0 from both day lists keeps them aligned. Pointing the first-day lists at
        // the full lists makes the new first day offer all 24 hours, both in the listener and in
        // getSelectedTime.
        if (mFirstDayTimes.isEmpty()) {
            mCalendarList.remove(0);
            mDateList.remove(0);
            mFirstDayTimes = mTimes;
            mFirstDayTimeList = mTimeList;
        }
        // The date wheel gets its items last, once every list its listener reads is final.
        mDate.setItems(mDateList);
    }

    @OnClick({R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.commit:
                // The listener gets this holder so it can call getSelectedTime before the dialog
                // is dismissed; without a listener the dialog only closes.
                if (mOnDateTimeCommitClickListener != null) {
                    mOnDateTimeCommitClickListener.onClick(this);
                }
                dismiss();
                break;
        }
    }

    private List<Calendar> initDates() {
        List<Calendar> dates = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Calendar date = Calendar.getInstance();
            // Calendar is lenient by default, so a day past the month's end rolls over (31 January
            // plus 1 becomes 1 February). The hour and minute stay those of the current time.
            date.set(mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH), mStartDate.get(Calendar.DAY_OF_MONTH) + i);
            dates.add(date);
        }
        return dates;
    }

    private List<String> initDatesString(List<Calendar> calendars) {
        // Sets the process default locale to China before any labels are formatted.
        Locale.setDefault(Locale.CHINA);
        List<String> dates = new ArrayList<>();
        for (Calendar calendar : calendars) {
            // Produces text such as 2024年03月05日 周二, with the month and day zero-padded.
            dates.add(String.format("%d年%02d月%02d日 %s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))));
        }
        return dates;
    }

    private List<Integer> initTimes(int start) {
        List<Integer> times = new ArrayList<>();
        // initTimes(24) returns an empty list, which is what a start hour of 23 produces.
        for (int i = start; i < 24; i++) {
            times.add(i);
        }
        return times;
    }

    private List<String> initTimesString(List<Integer> hours) {
        List<String> times = new ArrayList<>();
        for (int hour : hours) {
            // Hour 9 becomes 09点.
            times.add(String.format("%02d点", hour));
        }
        return times;
    }

    public Date getSelectedTime() {
        // On the first day, the hour index refers to the first-day list. For example, with a start
        // hour of 14, hour index 0 means 15.
        Calendar date = mCalendarList.get(mDate.getSelectedIndex());
        int hour;
        if (mDate.getSelectedIndex() == 0) {
            hour = mFirstDayTimes.get(mTime.getSelectedIndex());
        } else {
            hour = mTimes.get(mTime.getSelectedIndex());
        }
        // Date(int, ...) counts years from 1900
        return new Date(date.get(Calendar.YEAR) - 1900, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant to its short Chinese weekday label; any other value
     * gives an empty string.
     */
    private String getDayOfWeek(int day) {
        String week = "";
        switch (day) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
        }

        return week;
    }


    public interface OnDateTimeCommitClickListener {
        void onClick(DateTimeDialogViewHolder holder);
    }

    /**
     * Returns this holder so the call can be chained after the constructor.
     */
    public DateTimeDialogViewHolder setOnDateTimeCommitClickListener(OnDateTimeCommitClickListener onDateTimeCommitClickListener) {
        mOnDateTimeCommitClickListener = onDateTimeCommitClickListener;
        return this;
    }
}
