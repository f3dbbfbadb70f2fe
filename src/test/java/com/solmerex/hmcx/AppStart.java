package com.solmerex.hmcx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: launches the launcher activity under Robolectric, lets
 * the splash finish and prints which screen opened and the texts it shows. -Dsteps adds more,
 * comma-separated: "start" starts the app again (its stored data kept), "click:id" clicks the shown
 * view with that id name, "type:id:text" types into it, "next:id" turns a pager to its next page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity mActivity;

    @Test
    public void start() throws Exception {
        // With no -Dsteps the app is only started. Steps run in order, and every step but "start"
        // needs an earlier "start", since mActivity is set only by show().
        for (String step : System.getProperty("steps", "start").split(",")) {
            // Limit 3 so typed text may hold colons: "type:name:a:b" types "a:b".
            String[] parts = step.trim().split(":", 3);
            if (parts[0].equals("start")) {
                Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                show(launcher);
            } else {
                // shown() skips hidden views, so with ids repeated across pages or rows the
                // visible one is used.
                View view = AppTestBase.shown(mActivity.getWindow().getDecorView(), mActivity.getResources()
                        .getIdentifier(parts[1], "id", mActivity.getPackageName()));
                if (parts[0].equals("next")) {
                    ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
                } else if (parts[0].equals("type")) {
                    ((EditText) view).setText(parts[2]);
                } else {
                    // Any step name other than "next" and "type" clicks.
                    view.performClick();
                }
                follow();
            }
        }
    }

    private void show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        mActivity = Robolectric.buildActivity(cls, intent).setup().get();
        follow();
    }

    /**
     * Idles the main looper for up to ten seconds while the server answers, opening each screen
     * the app starts, then prints the screen that is left.
     */
    private void follow() throws Exception {
        // 100 rounds of 100 ms make the ten seconds. A started screen restarts the wait from that
        // screen, so only the last screen is printed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component cannot be launched by class name and are passed over.
            if (next != null && next.getComponent() != null) {
                show(next);
                return;
            }
            Thread.sleep(100);
        }
        List<String> texts = new ArrayList<>();
        collect(mActivity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + mActivity.getClass().getSimpleName());
        System.out.println("texts: " + texts);
    }

    private void collect(View view, List<String> texts) {
        // A hidden view's children are skipped with it, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
