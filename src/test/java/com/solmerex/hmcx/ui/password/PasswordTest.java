/*
 * Covers finding out the login password, resetting it while logged in, and resetting the pay
 * password, each through its screen. answer turns any API call into a string: the server's error
 * message, a String response as is, or "ok" for any other response. sms and login use it to fetch
 * the code the server issued and to check a password against the server afterwards. Tests wait on
 * toasts and on the activity finishing because the screens act on asynchronous server replies.
 */
package com.solmerex.hmcx.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.ui.password.findout.FindOutPasswordActivity;
import com.solmerex.hmcx.ui.password.reset.ResetLoginPasswordActivity;
import com.solmerex.hmcx.ui.pay.password.reset.ResetPayPasswordActivity;
import com.solmerex.hmcx.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Find out the login password, reset it, reset the pay password.
 */
public class PasswordTest extends AppTestBase {

    /**
     * Set by each test before view(...) reads from it.
     */
    private Activity mActivity;

    private TextView view(int id) {
        return mActivity.findViewById(id);
    }

    private void toast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The server's answer to a call: "ok" or its message.
     */
    private static String answer(java.util.function.Consumer<Callback<Object>> call) throws Exception {
        // null means no answer yet; await polls until either callback writes a value.
        String[] result = new String[1];
        call.accept(new Callback<Object>() {
            @Override
            protected void onServiceError(int code, String message) {
                result[0] = message;
            }

            @Override
            public void onResponse(Object response) {
                // A String body is passed through, which is how sms gets the code itself.
                result[0] = response instanceof String ? (String) response : "ok";
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    /**
     * The code the server sends to the phone, as the driver reads it from the SMS.
     */
    private static String sms(String phone, int type) throws Exception {
        // The raw Callback cast lets the Object-typed callback stand in for the API's callback
        // type; type 2 serves the login reset and type 3 the pay reset below.
        return answer(c -> ApiUtil.apiService().getSmsCode(phone, type, (Callback) c));
    }

    /**
     * Unlike the base login(phone), this only asks the server and returns its answer, so a wrong
     * password yields the server's message.
     */
    private static String login(String phone, String password) throws Exception {
        return answer(c -> ApiUtil.apiService().driverLogin(phone, password, (Callback) c));
    }

    @Test
    public void findOutPasswordWithCommitRuleEndsInChangedPassword() throws Exception {
        mActivity = launch(FindOutPasswordActivity.class);
        assertFalse(view(R.id.get_sms_code).isEnabled());
        assertFalse(view(R.id.commit).isEnabled());
        view(R.id.phone).setText("13800000002");
        // With an eleven-digit phone and a seven-character password the code can be requested, but
        // commit waits for a four-character code.
        view(R.id.password).setText("abcdef1");
        assertTrue(view(R.id.get_sms_code).isEnabled());
        assertFalse(view(R.id.commit).isEnabled());
        click(view(R.id.get_sms_code));
        // The screen fills the code field itself after the request.
        await(() -> view(R.id.vail_code).getText().length() == 4);
        assertTrue(view(R.id.commit).isEnabled());
        view(R.id.password).setText("abcde");
        assertFalse(view(R.id.commit).isEnabled());
        view(R.id.password).setText("abcdef1");

        click(view(R.id.commit));
        await(mActivity::isFinishing);
        // After the change the old password is refused and the new one accepted.
        assertEquals("密码错误", login("13800000002", "123456"));
        assertEquals("ok", login("13800000002", "abcdef1"));
    }

    @Test
    public void resetLoginPasswordChecksCodeAndPasswordsThenLogsInWithNewOne() throws Exception {
        // The reset screen starts with the logged-in phone, which enables next; a ten-digit phone
        // disables next and the code request.
        login("13800000002");
        mActivity = launch(ResetLoginPasswordActivity.class);
        assertEquals("13800000002", view(R.id.phone).getText().toString());
        assertTrue(view(R.id.next).isEnabled());
        view(R.id.phone).setText("1380000000");
        assertFalse(view(R.id.next).isEnabled());
        assertFalse(view(R.id.get_sms_code).isEnabled());
        view(R.id.phone).setText("13800000002");
        click(view(R.id.get_sms_code));
        // Here the code request leaves the field empty, so next asks for a 4-digit code and the
        // second step stays hidden.
        settle();
        assertEquals("", view(R.id.vail_code).getText().toString());
        click(view(R.id.next));
        toast("请输入4位验证码");
        assertEquals(View.GONE, mActivity.findViewById(R.id.second).getVisibility());

        view(R.id.vail_code).setText(sms("13800000002", 2));
        click(view(R.id.next));
        assertEquals(View.GONE, mActivity.findViewById(R.id.first).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.second).getVisibility());
        TextView password = mActivity.findViewById(R.id.widget_password).findViewById(R.id.password);
        TextView again = mActivity.findViewById(R.id.widget_password_2).findViewById(R.id.password);
        password.setText("abcdef1");
        again.setText("abcdef2");
        // Mismatched entries are reported first; matching entries of three characters give the 6
        // to 20 length message.
        click(view(R.id.commit));
        toast("两次密码不相同");
        password.setText("abc");
        again.setText("abc");
        click(view(R.id.commit));
        toast("请输入6~20位密码");
        password.setText("abcdef1");
        again.setText("abcdef1");
        click(view(R.id.commit));
        await(mActivity::isFinishing);
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("ok", login("13800000002", "abcdef1"));
    }

    @Test
    public void leavingWhileTheResetRunsStartsNothing() throws Exception {
        login("13800000002");
        // Built through a controller so the test can pause, stop and destroy the activity right
        // after commit.
        ActivityController<ResetLoginPasswordActivity> reset = Robolectric.buildActivity(ResetLoginPasswordActivity.class).setup();
        mActivity = reset.get();
        view(R.id.vail_code).setText(sms("13800000002", 2));
        click(view(R.id.next));
        ((TextView) mActivity.findViewById(R.id.widget_password).findViewById(R.id.password)).setText("abcdef1");
        ((TextView) mActivity.findViewById(R.id.widget_password_2).findViewById(R.id.password)).setText("abcdef1");
        // The commit is sent and the activity is torn down at once; the server still applies the
        // new password, but after settle no activity has been started.
        view(R.id.commit).performClick();
        reset.pause().stop().destroy();
        assertEquals("ok", login("13800000002", "abcdef1"));
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void resetPayPasswordTakesCodeThenSameSixDigitsTwice() throws Exception {
        login("13800000001");
        mActivity = launch(ResetPayPasswordActivity.class);
        assertFalse(view(R.id.next).isEnabled());
        click(view(R.id.get_sms_code));
        settle();
        String code = sms("13800000001", 3);
        // One character short keeps next disabled; the full code enables it.
        view(R.id.vail_code).setText(code.substring(1));
        assertFalse(view(R.id.next).isEnabled());
        view(R.id.vail_code).setText(code);
        assertTrue(view(R.id.next).isEnabled());
        click(view(R.id.next));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.second).getVisibility());
        assertEquals("请输入新的支付密码", view(R.id.pay_hint).getText().toString());

        // The pay field takes six digits at a time: the first entry clears the field and asks for
        // confirmation, a different second entry gives a mismatch toast and the screen stays, and
        // the matching entry finishes it.
        view(R.id.password).setText("111111");
        assertEquals("请再次输入以确认", view(R.id.pay_hint).getText().toString());
        assertEquals("", view(R.id.password).getText().toString());
        view(R.id.password).setText("222222");
        toast("两次密码不一样");
        assertFalse(mActivity.isFinishing());
        view(R.id.password).setText("111111");
        await(mActivity::isFinishing);
        // The server took the code with the new pay password: it is used up.
        assertEquals("请先获取验证码", answer(c -> ApiUtil.apiService()
                .driverUpdatePayPassword("333333", code, (Callback) c)));
    }
}
