/*
 * Checks the order history list on RouteActivity against the server's orders. The first page holds
 * ten orders in descending id order. Pulling up at the bottom fetches the next five after the last
 * shown id, and a further pull adds none; pulling down at the top reloads the first page with
 * current states. The second case covers a failed load with its retry button, the empty view for a
 * driver without orders, and recreation leaving one fragment in the container.
 */
package com.solmerex.hmcx.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DingDan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import galsazo.view.repeat.RepeatView;

/**
 * Order history: first page, load-more after the last order (the paging cursor),
 * refresh, retry after a failed load and the empty view of a new driver.
 */
public class RouteTest extends AppTestBase {

    /**
     * The list's generic types are not checked at runtime, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static RepeatView<DingDan, ?> list(RouteActivity activity) {
        return (RepeatView<DingDan, ?>) activity.findViewById(R.id.repeat_view);
    }

    /**
     * Collects order ids in list order, so paging can be asserted as an exact sequence.
     */
    private static List<Integer> ids(RepeatView<DingDan, ?> list) {
        List<Integer> ids = new ArrayList<>();
        for (DingDan order : list.viewManager().getData()) {
            ids.add(order.getId());
        }
        return ids;
    }

    @Test
    public void loadsMoreAfterTheLastOrderAndRefreshes() throws Exception {
        login("13800000001");
        RouteActivity activity = launch(RouteActivity.class);
        RepeatView<DingDan, ?> list = list(activity);
        await(() -> list.viewManager().getData().size() == 10);
        // Ids are not contiguous: the first page ends at 6, and the next request must resume after
        // it, giving 5 down to 1.
        assertEquals(List.of(102, 101, 97, 96, 95, 10, 9, 8, 7, 6), ids(list));
        assertTrue(texts(list).contains(str(R.string.route_item_title, "DD20231115002") + "|"
                + str(R.string.dingdan_state_new) + "|陈刚|"));

        rows(list).scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, 300, -400);
        await(() -> list.viewManager().getData().size() == 15);
        assertEquals(List.of(5, 4, 3, 2, 1), ids(list).subList(10, 15));
        pull(list, 300, -400);
        settle();
        assertEquals(15, list.viewManager().getData().size());

        // Changing order 101's state on the server before the refresh shows that pulling down
        // refetches rather than keeping the old rows.
        call(c -> ApiUtil.apiService().driverLinked(101, c));
        rows(list).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, 300, 400);
        await(() -> list.viewManager().getData().size() == 10);
        assertTrue(texts(list).contains(str(R.string.dingdan_state_linked) + "|刘女士|"));
    }

    @Test
    public void retriesAfterAFailedLoadAndShowsEmptyForANewDriver() throws Exception {
        login("13800000001");
        // Logging out on the server leaves the local token stale, so the first load fails.
        call(c -> ApiUtil.apiService().driverExit(c));
        RouteActivity activity = launch(RouteActivity.class);
        await(() -> activity.findViewById(R.id.retry).isShown());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list(activity)).contains(str(R.string.route_load_failed)));

        login("13800000001");
        click(activity.findViewById(R.id.retry));
        await(() -> list(activity).viewManager().getData().size() == 10);
        assertFalse(activity.findViewById(R.id.retry).isShown());
        assertTrue(texts(list(activity)).contains("|陈刚|"));

        login("13800000004");
        RouteActivity empty = launch(RouteActivity.class);
        await(() -> texts(list(empty)).contains(str(R.string.route_empty)));
        assertTrue(list(empty).viewManager().getData().isEmpty());

        // Recreating the screen must not stack a second fragment in the container.
        RouteActivity recreated = Robolectric.buildActivity(RouteActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.fragment_container)).getChildCount());
    }
}
