/*
 * Checks the driver service score screen and the per-type lists it opens. The score screen shows
 * three scores with two decimals, and each item opens DriverServiceListActivity for one type. One
 * type holds a single row. Another holds 21, loaded as a first page of 20, then a load-more of
 * one, then nothing more. A pull down resets it to 20, and a refresh that fails after a server
 * logout keeps the rows and lets the list settle back.
 */
package com.solmerex.hmcx.ui.service;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.ui.service.driver.list.DriverServiceListActivity;
import com.solmerex.hmcx.ui.service.driver.score.DriverServiceScoreActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Service score, the service list by type, its first page, load-more and refresh.
 */
@Config(qualifiers = "h2000dp")
public class ServiceTest extends AppTestBase {

    /** Drags the list's pull layout by dy and lets go. */
    private static void pull(RecyclerView rows, int dy) {
        View layout = (View) rows.getParent().getParent();
        // For dy = -2000 the points are 1000, 800 and -1000; a negative dy drags up for load-more,
        // a positive one down for refresh.
        int[] ys = {1000, 1000 + dy / 10, 1000 + dy};
        // Four events: index 0 is down and 3 is up, and min(i, 2) makes the up reuse the final
        // point.
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 0, ys[Math.min(i, 2)], 0));
        }
    }

    /**
     * Clicks a score item and returns the list activity it started.
     */
    private static DriverServiceListActivity open(DriverServiceScoreActivity score, int item) {
        click(score.findViewById(item));
        return next(DriverServiceListActivity.class);
    }

    @Test
    public void scoreAndListsByTypeWithPaging() throws Exception {
        login("13800000001");
        DriverServiceScoreActivity score = launch(DriverServiceScoreActivity.class);
        assertEquals("4.80", text(score, R.id.score));
        assertEquals("4.90", text(score, R.id.customer_score));
        assertEquals("4.70", text(score, R.id.platform_score));

        DriverServiceListActivity list = open(score, R.id.item_pt_cf);
        assertEquals(score.getString(R.string.driver_service_list_title_pt_cf), text(list, R.id.title));
        RecyclerView rows = rows(list.getWindow().getDecorView());
        await(() -> rows.getChildCount() == 1);
        assertEquals("未按规定路线行驶", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("-0.50", ((TextView) rows.getChildAt(0).findViewById(R.id.money)).getText().toString());

        list = open(score, R.id.item_pd_jl);
        RecyclerView paged = rows(list.getWindow().getDecorView());
        await(() -> paged.getAdapter().getItemCount() == 20);
        assertEquals("派单27", ((TextView) paged.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Scrolling to the last row first puts the list at its end, where an upward pull asks for
        // more.
        paged.scrollToPosition(19);
        settle();
        pull(paged, -2000);
        await(() -> paged.getAdapter().getItemCount() == 21);
        paged.scrollToPosition(20);
        settle();
        pull(paged, -2000);
        settle();
        // A second load-more at 21 rows adds nothing.
        assertEquals(21, paged.getAdapter().getItemCount());
        paged.scrollToPosition(0);
        settle();
        pull(paged, 2000);
        await(() -> paged.getAdapter().getItemCount() == 20);

        call(c -> ApiUtil.apiService().driverExit(c));
        pull(paged, 2000);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh must still release the pull so the list returns to its rest position.
        await(() -> ((View) paged.getParent()).getTranslationY() == 0);
        assertEquals(20, paged.getAdapter().getItemCount());
    }
}
