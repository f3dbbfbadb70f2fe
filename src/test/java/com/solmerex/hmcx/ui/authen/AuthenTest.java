/*
 * Walks a driver who has not submitted through the real-name and driving-licence screens against
 * the stub server, answering the gallery pick and crop requests by hand so each photo is uploaded.
 * Each screen is finished by its commit, and next() then opens the screen it started, checking its
 * class. After submission the stored login info and the result screen's masked fields are checked.
 * A second test invalidates the session on the server and checks that a failing resubmit hides its
 * loading dialog.
 */
package com.solmerex.hmcx.ui.authen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * A driver who has not submitted fills real name and driving licence with gallery photos,
 * submits, and the result screen shows the data waiting for review.
 */
public class AuthenTest extends AppTestBase {

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks a gallery image for the view, as the gallery and the crop screen answer. */
    private static void photo(Activity activity, int id) throws Exception {
        // The image view opens a chooser dialog, whose photo option starts a gallery pick for a
        // result.
        click(activity.findViewById(id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image_select_photo));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with a media Uri, and the activity then starts a crop request
        // carrying that Uri as its data and a file Uri as EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 5×5 PNG is written at the output path where the crop screen would write its image,
        // before the crop is answered with RESULT_OK.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Answering the crop shows a loading dialog; waiting until it is hidden lets the upload's
        // answer arrive before the next step.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    @Test
    public void notSubmittedDriverSubmitsForReview() throws Exception {
        // This driver is seeded as not yet submitted, so the real-name screen's commit reads "next
        // step".
        login("13800000004");
        DriverRealNameActivity realName = launch(DriverRealNameActivity.class);
        assertEquals(realName.getString(R.string.next_step), text(realName, R.id.commit));
        type(realName, R.id.driver_real_name, "钱多多");
        type(realName, R.id.driver_idcard_num, "110101199505051234");
        photo(realName, R.id.driver_idcard_image);
        click(realName.findViewById(R.id.commit));
        await(realName::isFinishing);
        // A path under /upload/ shows the ID photo reached the server and was stored in the login
        // info.
        assertTrue(SettingUtil.getDriverLoginInfo().getAccount().getIdImage().startsWith("/upload/"));

        DriverDrivingLicenseActivity license = next(DriverDrivingLicenseActivity.class);
        type(license, R.id.che_pai_num, "京E56789");
        type(license, R.id.che_owner, "钱多多");
        type(license, R.id.che_ping_pai, "比亚迪");
        type(license, R.id.che_style, "秦");
        // The colour dialog applies the chosen colour only on its commit button.
        click(license.findViewById(R.id.driver_license_che_color));
        Dialog colors = ShadowDialog.getLatestDialog();
        click(colors.findViewById(R.id.car_color_black));
        click(colors.findViewById(R.id.commit));
        assertEquals("黑色", text(license, R.id.driver_license_che_color));
        // Committing the date dialog unchanged picks today; Calendar months count from zero, hence
        // the +1, and neither month nor day is zero-padded, matching the screen's format.
        click(license.findViewById(R.id.driver_license_driving_card_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        Calendar now = Calendar.getInstance();
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(today, text(license, R.id.driver_license_driving_card_date));
        for (int id : new int[]{R.id.driver_license_driver_card_image, R.id.driver_license_driving_card_image, R.id.driver_license_car_image}) {
            photo(license, id);
        }
        click(license.findViewById(R.id.commit));
        await(license::isFinishing);

        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        // Status 1 is what the stored login info holds after the licence is submitted.
        assertEquals(1, info.getStatus());
        Driver driver = info.getDriver();
        for (String image : new String[]{driver.getDriverCardImage(), driver.getCarCardImage(), driver.getCarImage()}) {
            assertTrue(image, image.startsWith("/upload/"));
        }

        DriverResultActivity result = next(DriverResultActivity.class);
        assertEquals(result.getString(R.string.driver_auth_doing), text(result, R.id.result_status));
        // The masking keeps the name's first character, the ID number's first six and last three
        // digits, and the plate's first two and last one characters.
        assertEquals("钱**", text(result, R.id.result_driver_name));
        assertEquals("110101********234", text(result, R.id.result_driver_num));
        assertEquals("京E***9", text(result, R.id.result_driving_num));
        assertEquals("钱**", text(result, R.id.result_driving_owner));
        assertEquals("比亚迪 黑色", text(result, R.id.result_driving_pp_color));
        assertEquals(today, text(result, R.id.result_driving_date));
        // A driver who has just submitted sees the commit button, and the other button is hidden.
        assertEquals(View.VISIBLE, result.findViewById(R.id.commit).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.other).getVisibility());
    }

    /**
     * This seeded driver's session is ended on the server first, so the resubmit started by the
     * other button is refused.
     */
    @Test
    public void failedResubmitHidesItsLoadingDialog() throws Exception {
        login("13800000003");
        DriverResultActivity result = launch(DriverResultActivity.class);
        call(c -> ApiUtil.apiService().driverExit(c));
        // performClick is used without idling, so the loading dialog is checked as showing before
        // any answer is handled.
        result.findViewById(R.id.other).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }
}
