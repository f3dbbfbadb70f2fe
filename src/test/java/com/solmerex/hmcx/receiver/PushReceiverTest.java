/*
 * Drives the app's push receiver with broadcasts shaped like the push service's, after changing
 * server state through the API or the stub server's review endpoint, so each push has something
 * new to fetch. Both tests run against a home screen that is either resumed or paused and stopped.
 * The order test checks the stored changed-flag and the list rows. The review test checks the
 * dialog, the stored status and the status text, and that later resumes show no second dialog.
 */
package com.solmerex.hmcx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.PushMessageType;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

/**
 * Push messages as the push service hands them to the app's receiver: an order push
 * refreshes the home screen's open orders, a review push shows its dialog once, at once when home
 * is listening and on its next resume when not.
 */
public class PushReceiverTest extends AppTestBase {
    /**
     * The title extra carries the message type and the message extra the JSON body; for order
     * pushes the test passes the bill id as the type.
     */
    private static void push(String type, String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, type).putExtra(JPushInterface.EXTRA_MESSAGE, json));
    }

    /**
     * An administrator's review decision on the server.
     */
    private static void review(String phone, boolean pass, String reason) throws Exception {
        // Setting doOutput makes HttpURLConnection send a POST; the reason is URL-encoded because
        // it can hold non-ASCII text, while the phone and the boolean need no encoding.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.SERVER + "/stub/review").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("phone=" + phone + "&pass=" + pass + "&reason="
                + URLEncoder.encode(reason, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request and waits for it, so the review is recorded
        // on the server before the test pushes.
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
    }

    @Test
    public void orderPushRefreshesTheOpenOrders() throws Exception {
        // This driver's seed has two open orders, which the await below waits to see as two rows
        // before checking that the get-in button starts disabled.
        ActivityController<HomeActivity> controller = home("13800000001");
        HomeActivity home = controller.get();
        View list = home.findViewById(R.id.dingdan_repeater);
        View getIn = home.findViewById(R.id.dingdan_detail_jiedaochengke);
        await(() -> "刘女士|陈先生|".equals(texts(rows(list))));
        assertFalse(getIn.isEnabled());

        // The bill is marked linked on the server first, so the refetch the push triggers finds
        // the new state and enables get-in.
        call(c -> ApiUtil.apiService().driverLinked(101, c));
        push("101", "{\"billid\":101}");
        await(getIn::isEnabled);
        // With home resumed the push is handled at once, so no pending change is left stored.
        assertFalse(SettingUtil.isDingDanChanged());

        // With home stopped, bill 101 is moved through get-in and done on the server; the push
        // then only records the change, leaving both old rows on screen until the resume reloads
        // and drops the finished order.
        controller.pause().stop();
        call(c -> ApiUtil.apiService().driverGetIn(101, c));
        call(c -> ApiUtil.apiService().doneLogistBill(101, c));
        push("101", "{\"billid\":101}");
        settle();
        assertTrue(SettingUtil.isDingDanChanged());
        assertEquals("刘女士|陈先生|", texts(rows(list)));
        controller.start().resume();
        await(() -> "陈先生|".equals(texts(rows(list))));
    }

    @Test
    public void reviewPushShowsItsDialogOnce() throws Exception {
        // This driver is seeded as under review, so home opens with the in-review dialog.
        ActivityController<HomeActivity> controller = home("13800000002");
        assertTrue(dialog().contains(str(R.string.home_dialog_driver_status_doing_title)));
        review("13800000002", true, "");
        push(PushMessageType.DRIVER_REVIEW, "{\"reviewed\":true}");
        await(() -> dialog().contains(str(R.string.home_dialog_driver_reviewed_title) + "|"));
        assertEquals(3, SettingUtil.getDriverLoginInfo().getStatus());
        TextView status = (TextView) controller.get().findViewById(R.id.home_car_status_text);
        assertEquals(str(R.string.home_driver_status_done), status.getText().toString());
        // Pause and resume leave the same dialog as the latest one, so the reviewed dialog was not
        // shown a second time.
        Dialog reviewed = ShadowDialog.getLatestDialog();
        controller.pause().resume();
        assertSame(reviewed, ShadowDialog.getLatestDialog());

        // home() closes the first screen and logs in a second driver, whose home is stopped before
        // the rejection is pushed; settle lets the push's work finish, and the dialog with the
        // reason appears only on resume.
        controller = home("13800000003");
        controller.pause().stop();
        review("13800000003", false, "车辆照片不清晰");
        push(PushMessageType.DRIVER_REVIEW, "{\"reviewed\":false,\"rejectContent\":\"车辆照片不清晰\"}");
        settle();
        controller.start().resume();
        assertTrue(dialog().contains(str(R.string.home_dialog_driver_status_reject_title) + "|车辆照片不清晰|"));
        status = (TextView) controller.get().findViewById(R.id.home_car_status_text);
        assertEquals("未通过", status.getText().toString());
        // Committing the rejection dialog opens the result screen for resubmission, and the next
        // resume shows no dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        assertEquals(DriverResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().resume();
        assertEquals("", dialog());

        // the result screen's commit button shows once after a first submit
        SettingUtil.setIsFirstSubmitDriverInfo(true);
        // Only the first launch after a first submit shows the commit button, so launching uses up
        // the flag.
        assertTrue(launch(DriverResultActivity.class).findViewById(R.id.commit).isShown());
        assertFalse(launch(DriverResultActivity.class).findViewById(R.id.commit).isShown());
    }
}
