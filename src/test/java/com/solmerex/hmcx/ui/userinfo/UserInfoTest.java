/*
 * Follows the head image change on the user info screen. A gallery pick returns a content uri, and
 * the app asks a crop activity to write the cropped picture to a file. It then uploads that file
 * and stores the returned path in the login info. The test plays both outside apps through
 * ShadowActivity.receiveResult and downloads the path from AppConfig.SERVER to compare bytes. It
 * then logs in again to see that the server kept the path.
 */
package com.solmerex.hmcx.ui.userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * User info shows the driver's name; a head image picked from the gallery and cropped is
 * uploaded, set as the head image on the server and kept in the login info.
 */
public class UserInfoTest extends AppTestBase {

    @Test
    public void galleryPickIsCroppedUploadedAndSaved() throws Exception {
        login("13800000001");
        Activity activity = launch(UserInfoActivity.class);
        assertEquals("王建国", ((TextView) activity.findViewById(R.id.user_info_name)).getText().toString());

        click(activity.findViewById(R.id.user_info_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image_select_photo));
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked uri must be passed on unchanged as the crop input.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The crop app writes the cropped picture where it is asked to.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getData());
        byte[] image = "cropped head".getBytes(StandardCharsets.UTF_8);
        // The crop output is a file uri; the test writes known bytes there so the uploaded content
        // can be compared exactly.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Waiting for a non-empty head image covers the upload and the account update that follows
        // it.
        await(() -> !SettingUtil.getDriverLoginInfo().getAccount().getHeadImage().isEmpty());
        String url = SettingUtil.getDriverLoginInfo().getAccount().getHeadImage();
        assertTrue(url.startsWith("/upload/"));
        try (InputStream in = new URL(AppConfig.SERVER + url).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
        // A fresh login refetches the account, proving the server stored the path.
        login("13800000001");
        assertEquals(url, SettingUtil.getDriverLoginInfo().getAccount().getHeadImage());
    }
}
