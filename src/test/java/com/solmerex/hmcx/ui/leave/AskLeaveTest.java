/*
 * Exercises the leave request screen through its date-time dialog and then its record list. pick
 * opens the dialog from a field, clicks a day row and, when the hour is not negative, an hour row
 * by index, and commits if asked; hours reduces the hour wheel to its first row's text followed by
 * its row count. The test sets a begin time, checks which days and hours the end dialog offers
 * relative to it, submits the request and reads it back in the records. The class runs with a
 * 2000dp screen height qualifier.
 */
package com.solmerex.hmcx.ui.leave;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.leave.record.AskLeaveRecordActivity;
import com.solmerex.hmcx.util.DateUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Leave request and records; the date-time dialog's day rows and hour lists.
 */
@Config(qualifiers = "h2000dp")
public class AskLeaveTest extends AppTestBase {

    /**
     * Takes the rows as the children of the wheel's first child view.
     */
    private static ViewGroup rows(Dialog dialog, int wheel) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(wheel)).getChildAt(0);
    }

    /** Picks the day and hour rows in the dialog that the view opens, then commits. */
    private static Dialog pick(View opener, int day, int hour, boolean commit) {
        click(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(rows(dialog, R.id.date).getChildAt(day));
        if (hour >= 0) {
            click(rows(dialog, R.id.time).getChildAt(hour));
        }
        if (commit) {
            click(dialog.findViewById(R.id.commit));
        }
        return dialog;
    }

    private static String hours(Dialog dialog) {
        ViewGroup rows = rows(dialog, R.id.time);
        // Empty when the wheel has no hours; otherwise, for example, a first row of 00点 with 24
        // rows gives "00点24".
        return rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0)).getText() + "" + rows.getChildCount();
    }

    @Test
    public void requestIsStoredAndListedAsWaiting() throws Exception {
        login("13800000001");
        AskLeaveActivity activity = launch(AskLeaveActivity.class);
        TextView begin = (TextView) activity.findViewById(R.id.ask_leave_begin_time);
        TextView end = (TextView) activity.findViewById(R.id.ask_leave_end_time);

        click(end);
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());

        // The expected begin: tomorrow at 09:00:00.000, which day row 1 and hour row 9 picked
        // below stand for.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        pick(begin, 1, 9, true);
        assertEquals(DateUtil.getDate(day.getTimeInMillis(), DateUtil.MM_DD_HH_MM), begin.getText().toString());

        // The end dialog starts on the begin day: its first day offers the hours after 09.
        Dialog dialog = pick(end, 1, -1, false);
        // The dialog left open by pick shows day row 1, the day after the begin day, with all 24
        // hours from 00.
        assertEquals("00点24", hours(dialog));
        // Row 0 is the begin day itself, labelled with year, month, day and weekday in the Chinese
        // locale.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA).format(day.getTime()),
                ((TextView) rows(dialog, R.id.date).getChildAt(0)).getText().toString());
        click(rows(dialog, R.id.date).getChildAt(0));
        // On the begin day only the hours after 09 are offered: 10 through 23, which is 14 rows.
        assertEquals("10点14", hours(dialog));
        click(dialog.findViewById(R.id.cancel));

        // A begin at 23 leaves no hour on its own day: the end's days start with the next one,
        // whose first hour a commit takes.
        day.set(Calendar.HOUR_OF_DAY, 23);
        // Keeps the begin instant, tomorrow at 23:00, for the record check at the end.
        long from = day.getTimeInMillis();
        pick(begin, 1, 23, true);
        click(end);
        dialog = ShadowDialog.getLatestDialog();
        // The end dialog opens on the day after the begin with all 24 hours; committing without a
        // pick takes its first hour, midnight, one hour after the begin.
        assertEquals("00点24", hours(dialog));
        click(dialog.findViewById(R.id.commit));
        day.add(Calendar.HOUR_OF_DAY, 1);
        assertEquals(DateUtil.getDate(day.getTimeInMillis(), DateUtil.MM_DD_HH_MM), end.getText().toString());

        ((TextView) activity.findViewById(R.id.ask_leave_cause)).setText(" 回家探亲 ");
        click(activity.findViewById(R.id.commit));
        await(activity::isFinishing);

        click(activity.findViewById(R.id.other));
        AskLeaveRecordActivity records = next(AskLeaveRecordActivity.class);
        ViewGroup list = rows(records.getWindow().getDecorView());
        // The record list shows five rows with the new request first, and only the rejected row
        // shows its reason.
        await(() -> list.getChildCount() == 5);
        String[] status = {"审批中", "审批中", "被驳回", "已通过", "已销假"};
        for (int i = 0; i < status.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(status[i], ((TextView) row.findViewById(R.id.status)).getText().toString());
            assertEquals(i == 2, row.findViewById(R.id.reject_reason).isShown());
        }
        View first = list.getChildAt(0);
        assertEquals("回家探亲", ((TextView) first.findViewById(R.id.reason)).getText().toString());
        // The time cell joins begin and end, each in the MM/dd HH时mm分 pattern, with one space.
        assertEquals(DateUtil.getDate(from, "MM/dd HH时mm分") + " " + DateUtil.getDate(day.getTimeInMillis(), "MM/dd HH时mm分"),
                ((TextView) first.findViewById(R.id.time)).getText().toString());
    }
}
