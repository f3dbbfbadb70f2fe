/*
 * Stand-in for AndroidPicker: a date picker of three wheels (year, month, day), starting at today;
 * the days follow the selected year and month.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePicker extends WheelPicker {
    private static final int YEARS_BACK = 60;
    private static final int YEARS_AHEAD = 20;
    private int mFirstYear;
    private WheelView mYear;
    private WheelView mMonth;
    private WheelView mDay;

    public DatePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        mYear = addWheel(row);
        mMonth = addWheel(row);
        mDay = addWheel(row);
        Calendar today = Calendar.getInstance();
        mFirstYear = today.get(Calendar.YEAR) - YEARS_BACK;
        mYear.setItems(numbers(mFirstYear, mFirstYear + YEARS_BACK + YEARS_AHEAD, "年"));
        mMonth.setItems(numbers(1, 12, "月"));
        WheelView.OnWheelListener refresh = new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                refreshDays();
            }
        };
        mYear.setOnWheelListener(refresh);
        mMonth.setOnWheelListener(refresh);
        mYear.setSelectedIndex(YEARS_BACK);
        mMonth.setSelectedIndex(today.get(Calendar.MONTH));
        refreshDays();
        mDay.setSelectedIndex(today.get(Calendar.DAY_OF_MONTH) - 1);
        return row;
    }

    /** Lists the days of the selected month, keeping the selected day where it still exists. */
    private void refreshDays() {
        int days = new GregorianCalendar(getSelectedYear(), getSelectedMonth() - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mDay.getSelectedIndex();
        mDay.setItems(numbers(1, days, "日"));
        mDay.setSelectedIndex(Math.min(day, days - 1));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> items = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return items;
    }

    public int getSelectedYear() {
        return mFirstYear + mYear.getSelectedIndex();
    }

    /** 1 to 12. */
    public int getSelectedMonth() {
        return mMonth.getSelectedIndex() + 1;
    }

    /** 1 to 31. */
    public int getSelectedDay() {
        return mDay.getSelectedIndex() + 1;
    }
}
