/*
 * Drives a month-picker header whose pre and next views step the shown month one back or forward.
 * The step carries into the year, and each change updates the date text and tells an optional
 * listener. The current year and month are captured in onViewCreated. The shown pair starts there
 * and moves on each click. Setting a listener shows and reports the captured month at once.
 */
package com.solmerex.hmcx.widget;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;

import java.util.Calendar;

public class MingXiHeaderWidgetHolder extends BaseWidgetHolder {

    @BindView(R.id.pre)
    View mPre;
    @BindView(R.id.next)
    View mNext;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.label)
    TextView mLabel;
    @BindView(R.id.text)
    TextView mText;
    private OnDateChangedListener mOnDateChangedListener;
    /**
     * Year and month captured at view creation, with month kept 1-based from 1 to 12.
     */
    private int mYear;
    private int mMonth;
    /**
     * Year and month currently displayed, moved by the pre and next clicks.
     */
    private int mShownYear;
    private int mShownMonth;

    public MingXiHeaderWidgetHolder(View view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mShownYear = mYear;
        mShownMonth = mMonth;
    }

    private void setDate(int year, int month) {
        // The minexi_date string is formatted with the year and then the month. Without a
        // listener, only the text changes.
        mDate.setText(getContext().getString(R.string.minexi_date, year, month));
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onDateChanged(year, month);
        }
    }

    public void setLabel(@StringRes int label) {
        mLabel.setText(label);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    @OnClick({R.id.pre, R.id.next})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.pre:
                mShownMonth--;
                break;
            case R.id.next:
                mShownMonth++;
                break;
        }
        // Wraps past either end: January minus one gives month 0, which becomes December of the
        // previous year. December plus one gives 13, which becomes January of the next year.
        if (mShownMonth == 0) {
            mShownYear--;
            mShownMonth = 12;
        } else if (mShownMonth == 13) {
            mShownYear++;
            mShownMonth = 1;
        }
        setDate(mShownYear, mShownMonth);
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        mOnDateChangedListener = onDateChangedListener;
        // Reports the captured month to the new listener right away, so it does not wait for a
        // click; the shown pair is left as it was.
        setDate(mYear, mMonth);
    }

    public interface OnDateChangedListener {
        void onDateChanged(int year, int month);
    }
}
