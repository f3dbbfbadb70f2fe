/*
 * Tests the settings screen against the server's version data and the login session. checkUpdate
 * sets the installed version name, opens settings and taps the version row, then returns the
 * latest alert dialog or null, so every version case reuses one path. Up to date gives only a
 * toast, and an older optional version shows a dialog with a cancel button. A version below the
 * minimum hides cancel and starts a download whose file must not remain when it fails. The second
 * case opens each row's screen and checks that exit clears the local login and that the server
 * rejects the token.
 */
package com.solmerex.hmcx.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.ui.about.AboutActivity;
import com.solmerex.hmcx.ui.password.reset.ResetLoginPasswordActivity;
import com.solmerex.hmcx.ui.pay.password.reset.ResetPayPasswordActivity;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Settings rows, the version check with its mandatory branch and the download, exit, which
 * logs the driver out on the server too.
 * The seed's newest version is 1.0.0, needed from 0.9.0 on; the installed version is set per case.
 */
public class SettingTest extends AppTestBase {

    private static AlertDialog checkUpdate(String installed) throws Exception {
        // Robolectric's package manager shadow lets the test change versionName in place, so the
        // app reads the version set for this case.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .versionName = installed;
        click(launch(SettingActivity.class).findViewById(R.id.setting_version_update));
        settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void versionCheckUpToDateOptionalAndMandatoryWithRejectedDownload() throws Exception {
        // Installed equal to the newest version gives no dialog at all.
        assertNull(checkUpdate("1.0.0"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        AlertDialog optional = checkUpdate("0.9.5");
        assertTrue(optional.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.setting_dialog_new_version_message,
                "1.0.0", "首个版本"), shadowOf(optional).getMessage().toString());
        assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(optional.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(optional.isShowing());

        // 0.8 is below 0.9.0, so the update is mandatory and the negative button is gone.
        AlertDialog mandatory = checkUpdate("0.8");
        assertTrue(mandatory.isShowing());
        assertEquals(View.GONE, mandatory.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(mandatory.getButton(DialogInterface.BUTTON_POSITIVE));
        ProgressDialog download = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The download reaches 100 yet ends with the download error toast, and no apk is left at
        // the checked path.
        await(() -> !download.isShowing());
        assertEquals(100, download.getProgress());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_apk_error),
                ShadowToast.getTextOfLatestToast());
        assertFalse(new File("/sdcard/driver.apk").exists());
    }

    @Test
    public void rowsOpenTheirScreensAndExitLogsOut() throws Exception {
        login("13800000001");
        Activity activity = launch(SettingActivity.class);
        // The real-name row is hidden for this driver.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_real_name).getVisibility());
        click(activity.findViewById(R.id.setting_password_login));
        assertEquals(ResetLoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity.findViewById(R.id.setting_password_pay));
        assertEquals(ResetPayPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity.findViewById(R.id.setting_user_protocol));
        Intent page = nextStarted();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.DOCUMENT_CLAUSE, page.getStringExtra("URL"));
        click(activity.findViewById(R.id.setting_about));
        Intent about = nextStarted();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AppConfig.DOCUMENT_ABOUT, about.getStringExtra("URL"));

        // The token is kept before exit so it can be replayed afterwards.
        String token = SettingUtil.getToken();
        click(activity.findViewById(R.id.setting_exit));
        assertTrue(activity.isFinishing());
        assertFalse(SettingUtil.isLogin());
        assertNull(SettingUtil.getDriverLoginInfo());
        assertEquals("", SettingUtil.getToken());

        // Exit clears the token locally; putting the old one back and calling the server shows the
        // server rejects it too, not only the app forgetting it.
        settle();
        SettingUtil.setToken(token);
        // A single-element array lets the anonymous callback write the message back.
        String[] refused = {null};
        ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {
            @Override
            protected void onServiceError(int code, String message) {
                refused[0] = message;
            }
        });
        await(() -> refused[0] != null);
        assertEquals("登录已失效，请重新登录", refused[0]);
    }
}
