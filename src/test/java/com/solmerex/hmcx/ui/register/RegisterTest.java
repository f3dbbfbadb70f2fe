/*
 * Exercises registration reached from the start screen's register button. It checks which
 * combinations of phone, code and password enable the code and commit buttons, and the server
 * refusing a code it never issued or a number already registered. A full run follows: the
 * requested code fills in, the request button counts down from 59 seconds, and commit registers
 * and moves on to real-name verification. mActivity holds the register screen and is set by open,
 * which each test calls before view or type.
 */
package com.solmerex.hmcx.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Register with the SMS code the server sends, its countdown and commit rule.
 */
public class RegisterTest extends AppTestBase {

    private Activity mActivity;

    private TextView view(int id) {
        return mActivity.findViewById(id);
    }

    /**
     * Sets all three fields at once, so the button states asserted after each call reflect the
     * whole combination, not one field.
     */
    private void type(String phone, String code, String password) {
        view(R.id.phone).setText(phone);
        view(R.id.vail_code).setText(code);
        view(R.id.password).setText(password);
    }

    private void open() {
        mActivity = launch(StartActivity.class);
        click(mActivity.findViewById(R.id.welcome_register));
    }

    @Test
    public void commitRuleAndRefusedCodes() throws Exception {
        open();
        // Rules traced here: an 11-digit phone enables the code button and 10 digits do not;
        // commit also needs a four-character code, and a six-character password passes where five
        // fails.
        assertFalse(view(R.id.get_sms_code).isEnabled());
        assertFalse(view(R.id.commit).isEnabled());
        type("1380000009", "1234", "abcdef");
        assertFalse(view(R.id.get_sms_code).isEnabled());
        assertFalse(view(R.id.commit).isEnabled());
        type("13800000099", "123", "abcdef");
        assertTrue(view(R.id.get_sms_code).isEnabled());
        assertFalse(view(R.id.commit).isEnabled());
        type("13800000099", "1234", "abcde");
        assertFalse(view(R.id.commit).isEnabled());
        type("13800000099", "1234", "abcdef");
        assertTrue(view(R.id.commit).isEnabled());

        // A code the server never issued is refused and the screen stays.
        click(view(R.id.commit));
        await(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SettingUtil.isLogin());
        assertFalse(mActivity.isFinishing());

        view(R.id.phone).setText("13800000001");
        click(view(R.id.get_sms_code));
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsCodeCountsDownThenRegistersAndGoesToRealName() throws Exception {
        open();
        type("13800000099", "", "abcdef");
        click(view(R.id.get_sms_code));
        assertFalse(view(R.id.get_sms_code).isEnabled());
        // Right after the click the button is disabled and shows the countdown text with 59
        // seconds left.
        assertEquals(mActivity.getString(R.string.val_code_req_time, 59), view(R.id.get_sms_code).getText());
        await(() -> view(R.id.vail_code).getText().length() == 4);
        assertTrue(view(R.id.commit).isEnabled());

        // Advancing the main looper 10.5 seconds moves the label from 59 to 49; editing the phone
        // and restoring it must not re-enable the button mid-countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals(mActivity.getString(R.string.val_code_req_time, 49), view(R.id.get_sms_code).getText());
        view(R.id.phone).setText("13800000098");
        view(R.id.phone).setText("13800000099");
        assertFalse(view(R.id.get_sms_code).isEnabled());
        // Another 50 seconds ends the countdown, restoring the plain label and enabling the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(view(R.id.get_sms_code).isEnabled());
        assertEquals(mActivity.getString(R.string.val_code_req), view(R.id.get_sms_code).getText());

        click(view(R.id.commit));
        await(mActivity::isFinishing);
        assertEquals(DriverRealNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13800000099", SettingUtil.getDriverLoginInfo().getAccount().getPhone());
        // A new registration is saved with status 0 in the login info.
        assertEquals(0, SettingUtil.getDriverLoginInfo().getStatus());
    }
}
