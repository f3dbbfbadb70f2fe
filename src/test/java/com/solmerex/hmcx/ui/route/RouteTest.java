package com.solmerex.hmcx.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.IgnoreResponseCallback;
import com.solmerex.hmcx.model.DingDan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import galsazo.view.repeat.RepeatView;

/**
 * Job 12, order history: first page, load-more after the last order (the paging cursor),
 * refresh, retry after a failed load and the empty view of a new driver.
 */
public class RouteTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static RepeatView<DingDan, ?> list(RouteActivity activity) {
        return (RepeatView<DingDan, ?>) activity.findViewById(R.id.repeat_view);
    }

    private static List<Integer> ids(RepeatView<DingDan, ?> list) {
        List<Integer> ids = new ArrayList<>();
        for (DingDan order : list.viewManager().getData()) {
            ids.add(order.getId());
        }
        return ids;
    }

    /**
     * The texts of the shown views under root.
     */
    private static String texts(View root) {
        if (!root.isShown()) {
            return "";
        }
        String texts = root instanceof TextView ? ((TextView) root).getText() + "|" : "";
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts += texts(((ViewGroup) root).getChildAt(i));
        }
        return texts;
    }

    /**
     * A finger drags the list by dy (down refreshes, up loads more) and lets go.
     */
    private static void pull(RepeatView<?, ?> list, int dy) {
        View layout = list.getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {300, 300 + Integer.signum(dy) * 40, 300 + dy, 300 + dy};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Makes the call and waits for its answer.
     */
    private static void call(Consumer<Callback<String>> call) throws Exception {
        boolean[] done = {false};
        call.accept(new IgnoreResponseCallback() {
            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    @Test
    public void loadsMoreAfterTheLastOrderAndRefreshes() throws Exception {
        login("13800000001");
        RouteActivity activity = launch(RouteActivity.class);
        RepeatView<DingDan, ?> list = list(activity);
        await(() -> list.viewManager().getData().size() == 10);
        assertEquals(List.of(102, 101, 97, 96, 95, 10, 9, 8, 7, 6), ids(list));
        assertTrue(texts(list).contains(str(R.string.route_item_title, "DD20231115002") + "|"
                + str(R.string.dingdan_state_new) + "|陈刚|"));

        findRecycler(list).scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, -400);
        await(() -> list.viewManager().getData().size() == 15);
        assertEquals(List.of(5, 4, 3, 2, 1), ids(list).subList(10, 15));
        pull(list, -400);
        settle();
        assertEquals(15, list.viewManager().getData().size());

        call(c -> ApiUtil.apiService().driverLinked(101, c));
        findRecycler(list).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, 400);
        await(() -> list.viewManager().getData().size() == 10);
        assertTrue(texts(list).contains(str(R.string.dingdan_state_linked) + "|刘女士|"));
    }

    private static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void retriesAfterAFailedLoadAndShowsEmptyForANewDriver() throws Exception {
        login("13800000001");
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
    }
}
