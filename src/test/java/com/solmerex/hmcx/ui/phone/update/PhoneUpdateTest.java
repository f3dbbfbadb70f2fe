/*
 * Drives two ways of changing the logged-in driver's phone against the server: the update screen,
 * which sends a code to the current number and takes a new one, and the dialog opened from
 * settings. Each case first hits a refusal that leaves the screen or dialog open, then succeeds
 * and reads the saved account to confirm the new number.
 */
package com.solmerex.hmcx.ui.phone.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.setting.SettingActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone update screen and the settings' phone dialog; the new phone is in the account
 * info fetched after the change.
 */
public class PhoneUpdateTest extends AppTestBase {

    /**
     * Reads the number from the locally stored login info, so assertions see what the app saved
     * after the change, not what was typed.
     */
    private static String phone() {
        return SettingUtil.getDriverLoginInfo().getAccount().getPhone();
    }

    @Test
    public void screenChangesPhoneWithCodeSentToOldOne() throws Exception {
        login("13800000001");
        Activity activity = launch(PhoneUpdateActivity.class);
        TextView code = activity.findViewById(R.id.vail_code);
        ((TextView) activity.findViewById(R.id.widget_phone).findViewById(R.id.phone)).setText("13800000001");
        click(activity.findViewById(R.id.get_sms_code));
        // Nothing types into the code field, so its reaching four characters shows the app filled
        // in the code it received.
        await(() -> code.getText().length() == 4);
        TextView newPhone = activity.findViewById(R.id.widget_phone_new).findViewById(R.id.phone);
        newPhone.setText("13800000005");
        click(activity.findViewById(R.id.commit));
        // A number already in use is refused, and the screen must stay open for another try.
        await(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        newPhone.setText("13900000011");
        click(activity.findViewById(R.id.commit));
        await(activity::isFinishing);
        assertEquals("13900000011", phone());
    }

    @Test
    public void settingsDialogChangesPhone() throws Exception {
        login("13800000001");
        Activity activity = launch(SettingActivity.class);
        click(activity.findViewById(R.id.setting_phone_update));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView phone = dialog.findViewById(R.id.phone);
        // Ten digits are rejected with a toast at once, without waiting; settle then confirms the
        // dialog did not close later.
        phone.setText("1390000002");
        click(dialog.findViewById(R.id.commit));
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(dialog.isShowing());

        phone.setText("13900000022");
        click(dialog.findViewById(R.id.commit));
        await(() -> !dialog.isShowing());
        assertEquals("13900000022", phone());
    }
}
