package com.solmerex.hmcx.ui.message.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;

import org.junit.Test;

import java.util.ArrayList;

/**
 * The messages screen under its title shows that there are no messages.
 */
public class MessageHomeTest extends AppTestBase {

    @Test
    public void showsTitleAndEmptyView() {
        Activity activity = launch(MessageHomeActivity.class);
        assertEquals(activity.getString(R.string.messagehome_title),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.messagehome_empty), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }
}
