/*
 * Walks the share screen for a logged-in driver: the hint text, and the share dialog, which closes
 * after a target is chosen even though its client is missing. It then follows the rules link to
 * WebPageActivity on the driver rule document and opens the recommended people list. That list
 * shows masked phones and counts, and clicking a person adds a fragment listing that person's own
 * recommended people.
 */
package com.solmerex.hmcx.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.tuijian.driver.DriverTuiJianActivity;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Share dialog (the platform reports its client missing), rules page, recommended people.
 */
public class ShareTest extends AppTestBase {

    @Test
    public void shareRulesAndRecommendedPeople() throws Exception {
        login("13800000001");
        ShareActivity share = launch(ShareActivity.class);
        View screen = share.getWindow().getDecorView();
        assertEquals(share.getString(R.string.share_driver_hint), text(screen, R.id.share_hint));

        click(share.findViewById(R.id.share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.share_qq));
        // settle lets the choice be handled before checking that the dialog has closed.
        settle();
        assertFalse(dialog.isShowing());

        click(share.findViewById(R.id.protocol));
        WebPageActivity rules = next(WebPageActivity.class);
        // Both the title and the loaded URL are checked, since the same web screen also opens the
        // settings documents.
        assertEquals(share.getString(R.string.web_page_title_jiang_li_rules), text(rules.getWindow().getDecorView(), R.id.web_page_title));
        assertEquals(AppConfig.DOCUMENT_DRIVER_RULE,
                shadowOf((WebView) rules.findViewById(R.id.web_page_web_view)).getLastLoadedUrl());

        click(share.findViewById(R.id.shou_yi_ming_xi));
        DriverTuiJianActivity people = next(DriverTuiJianActivity.class);
        RecyclerView rows = rows(people.getWindow().getDecorView());
        await(() -> rows.getChildCount() == 2);
        // Phones are masked down to the first three and last four digits.
        assertEquals("138****0004", text(rows.getChildAt(0), R.id.driver_tuijian_person_phone));
        assertEquals("推荐好友：1人", text(rows.getChildAt(0), R.id.driver_tuijian_person_count));
        assertEquals("138****0005", text(rows.getChildAt(1), R.id.driver_tuijian_person_phone));

        // A person's row opens that person's recommended people.
        click(rows.getChildAt(0));
        // The nested list belongs to the last fragment added, so the newest one is read rather
        // than the first.
        List<Fragment> shown = people.getSupportFragmentManager().getFragments();
        RecyclerView nested = rows(shown.get(shown.size() - 1).getView());
        await(() -> nested.getChildCount() == 1);
        assertEquals("138****0006", text(nested.getChildAt(0), R.id.driver_tuijian_person_phone));
    }
}
