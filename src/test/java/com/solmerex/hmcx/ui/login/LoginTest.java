/*
 * Opens login from the start screen, then checks when commit is enabled and what a failed and a
 * successful login leave behind. type sets both fields in one step, so each commitEnabled check
 * sees the pair just typed. A success stores the driver's token as the app token and as the push
 * alias in the jpush preferences.
 */
package com.solmerex.hmcx.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Login from the start screen, its commit rule, the server's check and the push alias.
 */
public class LoginTest extends AppTestBase {

    /**
     * Set by each test before type or commitEnabled use it.
     */
    private Activity mActivity;

    private void type(String phone, String password) {
        ((TextView) mActivity.findViewById(R.id.phone)).setText(phone);
        ((TextView) mActivity.findViewById(R.id.password)).setText(password);
    }

    private boolean commitEnabled() {
        return mActivity.findViewById(R.id.commit).isEnabled();
    }

    @Test
    public void commitNeedsElevenCharPhoneAndSixCharPassword() {
        mActivity = launch(StartActivity.class);
        click(mActivity.findViewById(R.id.welcome_login));
        assertFalse(commitEnabled());
        type("1380000000", "123456");
        assertFalse(commitEnabled());
        type("13800000001", "12345");
        assertFalse(commitEnabled());
        // A password padded with spaces to seven characters still leaves commit disabled, so the
        // five characters inside are what count.
        type("13800000001", " 12345 ");
        assertFalse(commitEnabled());
        type("13800000001", "123456");
        assertTrue(commitEnabled());
    }

    @Test
    public void wrongPasswordStaysThenRightOneGoesHomeWithPushAlias() throws Exception {
        mActivity = launch(StartActivity.class);
        click(mActivity.findViewById(R.id.welcome_login));
        type("13800000001", "654321");
        click(mActivity.findViewById(R.id.commit));
        // Waits for the server's wrong-password toast; settle then lets pending work run before
        // the checks that nothing was logged in or started and the screen stays open.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(SettingUtil.isLogin());
        assertNull(nextStarted());
        assertFalse(mActivity.isFinishing());

        type("13800000001", "123456");
        click(mActivity.findViewById(R.id.commit));
        await(mActivity::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The success case stores the token on the driver, as the app token and as the push alias,
        // and all three must be equal.
        String token = SettingUtil.getDriverLoginInfo().getDriver().getLastToken();
        assertFalse(token.isEmpty());
        assertEquals(token, SettingUtil.getToken());
        assertEquals(token, mActivity.getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .getString("alias", null));
    }
}
