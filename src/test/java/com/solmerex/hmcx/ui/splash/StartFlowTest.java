/*
 * Follows the app from SplashActivity to the screen it starts next, read by splashTarget, in three
 * states: a first start goes to welcome, a start after the welcome goes to the start screen, and a
 * start while logged in goes home. splashTarget launches the splash and polls for the next started
 * intent, keeping the first class name it sees. The second case checks that a splash left with
 * Back starts nothing once its wait ends.
 */
package com.solmerex.hmcx.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.callback.IgnoreResponseCallback;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.ui.welcome.WelcomeActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Splash, then welcome on the first start, the start screen after the welcome's last
 * button, and home with the account refreshed once logged in.
 */
public class StartFlowTest extends AppTestBase {

    private String splashTarget() throws Exception {
        launch(SplashActivity.class);
        // An array lets the lambda store the class name; polling repeats until an intent appears.
        final String[] target = new String[1];
        await(() -> {
            android.content.Intent next = nextStarted();
            if (next != null) {
                target[0] = next.getComponent().getClassName();
            }
            return target[0] != null;
        });
        return target[0];
    }

    @Test
    public void firstStartWelcomesThenStartScreenThenHome() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), splashTarget());

        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ((ViewPager) welcome.findViewById(R.id.welcome_pagers)).setCurrentItem(2, false);
        click(shown(welcome.getWindow().getDecorView(), R.id.welcome_linear));
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals(StartActivity.class.getName(), splashTarget());

        login("13800000001");
        // The phone is changed on the server after login, so landing home with the new number
        // proves the splash refreshed the account.
        ApiUtil.apiService().updateDriverPhone("13900000001", new IgnoreResponseCallback());
        settle();
        assertEquals(HomeActivity.class.getName(), splashTarget());
        assertEquals("13900000001", SettingUtil.getDriverLoginInfo().getAccount().getPhone());
    }

    @Test
    public void splashLeftWithBackStartsNothingWhenItsWaitEnds() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashFragment fragment = (SplashFragment) splash.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The test clock ends the wait during setup: here it ends after Back instead.
        await(() -> nextStarted() != null);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Ending the wait by hand after destroy must not start any screen.
        fragment.stopSplash();
        assertNull(nextStarted());
    }
}
