package com.solmerex.hmcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.api.callback.IgnoreResponseCallback;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Starts the stub server in-process with the tests' own seed (src/test/resources/seed.json) on
 * port 8099, which AppConfig is pointed at, and gives the tests a few ways to drive the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Set in a static block so it is in place before the app first reads it. The port must
        // match the 8099 in startServer().
        System.setProperty("hmcx.server", "http://127.0.0.1:8099");
    }

    private StubServer mServer;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void startServer() throws Exception {
        // The process-wide map holder outlives each test's application: start every test without
        // an earlier test's map and location fix.
        Baidu.getInstance().setBaiduMap(null);
        Baidu.getInstance().setBDLocation(null);
        // ButterKnife turns clicks back on through a post to the clicked view, which never runs
        // for a view that left its window: each test starts with clicks on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Read as UTF-8 so the Chinese names in the seed match the tests' literals.
        mServer = StubServer.start(8099, new InputStreamReader(
                AppTestBase.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        // Home is closed while the server is still running.
        closeHome();
        mServer.stop();
    }

    /**
     * Closes the home screen, which would otherwise stay subscribed to the app's events.
     */
    private void closeHome() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    /**
     * Logs the driver in and starts home in place of the previous one.
     */
    protected ActivityController<HomeActivity> home(String phone) throws Exception {
        // Only the last home is kept in mHome, so the previous one is closed here or it would stay
        // open after the test.
        closeHome();
        login(phone);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        return mHome;
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms make ten seconds. The condition is checked after each idle, and one
        // last check on timeout fails with "timed out".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Lets answers that are on their way arrive, when a test expects nothing to change.
     */
    protected static void settle() throws Exception {
        // A fixed half second (10 × 50 ms) with nothing to wait for, so answers already sent can
        // land before the test checks that nothing changed.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Logs the driver in as the app does, storing the server's login info in place of any before.
     */
    protected static void login(String phone) throws Exception {
        // Cleared first so isLogin waits for this login's answer and not for the previous driver's
        // stored info.
        SettingUtil.setDriverLoginInfo(null);
        ApiUtil.apiService().driverLogin(phone, "123456", new DriverAccountInfoCallback());
        await(SettingUtil::isLogin);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Clicks and idles, since ButterKnife ignores a second click until the main looper idles.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first view with the id that is shown, where pages or rows repeat the id.
     */
    protected static View shown(View root, int id) {
        // isShown() also checks the ancestors, so a match inside a hidden page or row is skipped.
        // Returns null when nothing matches.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Launches the activity started last, after checking that it is of the class.
     */
    protected static <T extends Activity> T next(Class<T> cls) {
        // Takes the intent off the started list, and a null there fails with NullPointerException
        // on the next line.
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(intent, cls);
    }

    /**
     * Makes the call and waits for its answer.
     */
    protected static void call(Consumer<Callback<String>> call) throws Exception {
        // An array because the anonymous callback can only change a captured variable's contents.
        boolean[] done = {false};
        call.accept(new IgnoreResponseCallback() {
            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /**
     * The app's string with the format arguments.
     */
    protected static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * The text of the activity's TextView with the id.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the TextView with the id under the view.
     */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The texts of the shown views under root, each followed by "|".
     */
    protected static String texts(View root) {
        if (!root.isShown()) {
            return "";
        }
        // Every TextView adds a "|" even when empty. Two rows "刘女士" and "陈先生" give "刘女士|陈先生|".
        String texts = root instanceof TextView ? ((TextView) root).getText() + "|" : "";
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts += texts(((ViewGroup) root).getChildAt(i));
        }
        return texts;
    }

    /**
     * The first RecyclerView under root, root included, or null.
     */
    protected static RecyclerView rows(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts of the dialog on screen, "" when none is.
     */
    protected static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, and older dialogs beneath it are not looked
        // at.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /**
     * A finger drags the RepeatView's pull layout from y by dy (down refreshes, up loads more)
     * and lets go.
     */
    protected static void pull(View list, int y, int dy) {
        // The touches go to the list's first child, the pull layout.
        View layout = ((ViewGroup) list).getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The first move goes 40 px in the pull's direction before the full distance. y=300,
        // dy=-200 gives 300, 260, 100, 100.
        float[] ys = {y, y + Integer.signum(dy) * 40, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // Event times are 0 to 3 ms and x stays at 100.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
