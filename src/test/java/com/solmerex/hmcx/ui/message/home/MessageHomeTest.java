/*
 * Starts home, turns on the check that every started activity is declared in the manifest, taps
 * the message button and checks the message screen's title and a single shown empty-text view.
 */
package com.solmerex.hmcx.ui.message.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Home's 消息 button opens the messages screen, declared in the manifest, which under its title
 * shows that there are no messages.
 */
public class MessageHomeTest extends AppTestBase {

    @Test
    public void homeOpensTitleAndEmptyView() throws Exception {
        HomeActivity home = home("13800000001").get();
        // With this on, starting an activity that is not declared fails, so reaching the next
        // screen shows the declaration is there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(home.findViewById(R.id.message));
        Activity activity = next(MessageHomeActivity.class);
        assertEquals(str(R.string.messagehome_title), text(activity, R.id.title));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.messagehome_empty), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view holds the empty text, and it is shown.
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }
}
