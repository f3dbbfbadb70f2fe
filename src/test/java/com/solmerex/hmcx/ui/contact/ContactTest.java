package com.solmerex.hmcx.ui.contact;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/**
 * Job 19, contacts: the drivers of the driver's route with masked phones and a call button, pulled
 * down to refresh.
 */
public class ContactTest extends AppTestBase {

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

    private static RecyclerView rows(View view) {
        RecyclerView rows = view instanceof RecyclerView ? (RecyclerView) view : null;
        for (int i = 0; rows == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows = rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    /**
     * A finger pulls the list down and lets go.
     */
    private static void pullDown(View list) {
        View layout = ((ViewGroup) list).getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 140, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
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
    public void listsTheRouteDriversCallsThemAndRefreshes() throws Exception {
        login("13800000001");
        View list = launch(ContactActivity.class).findViewById(R.id.fragment);
        await(() -> rows(list).getChildCount() == 2);
        assertEquals("1|王师傅|车牌号：京A12345|2|赵师傅|(138****0005)|车牌号：京D45678|", texts(rows(list)));
        click(rows(list).getChildAt(1).findViewById(R.id.call));
        assertEquals("tel:13800000005", nextStarted().getDataString());

        login("13800000005");
        call(c -> ApiUtil.apiService().updateDriverPhone("13900000005", c));
        login("13800000001");
        pullDown(list);
        await(() -> texts(rows(list)).contains("|赵师傅|(139****0005)|"));
        click(rows(list).getChildAt(1).findViewById(R.id.call));
        assertEquals("tel:13900000005", nextStarted().getDataString());

        call(c -> ApiUtil.apiService().driverExit(c));
        pullDown(list);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list).getChildCount());
    }
}
