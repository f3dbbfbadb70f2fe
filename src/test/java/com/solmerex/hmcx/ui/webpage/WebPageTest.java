/*
 * Robolectric test of the web page screen. It reaches the page from the start screen, checks the
 * title and the first address loaded, then calls the page's WebViewClient directly to see which
 * links load in place and which start a new page, and ends by pressing back.
 */
package com.solmerex.hmcx.ui.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.start.StartActivity;

import org.junit.Test;

/**
 * The web page loads the document address under the given title (about opens from
 * SettingTest's rows); "app_web" links open on a new page, others stay in the view.
 */
public class WebPageTest extends AppTestBase {

    /**
     * Opens the page that the row of the screen starts, as the user does.
     */
    private static Activity open(Activity from, int row, Class<? extends Activity> cls, int title, String url) {
        click(from.findViewById(row));
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The intent the row click produced is launched explicitly, so the title and address
        // checks run on the new page rather than on from.
        Activity activity = launch(intent, cls);
        assertEquals(activity.getString(title),
                ((TextView) activity.findViewById(R.id.web_page_title)).getText().toString());
        // The address is read from the Robolectric shadow, so no network is involved; the page
        // must have called loadUrl with exactly url by the time launch returns.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_page_web_view)).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void pageLoadsDocumentOpensAppWebLinksAndGoesBack() {
        Activity start = launch(StartActivity.class);
        click(start.findViewById(R.id.welcome_login));
        Activity activity = open(start, R.id.protocol, WebPageActivity.class, R.string.web_page_title_user_login_protocol,
                AppConfig.DOCUMENT_USER_LOGIN_PROTOCOL);
        WebView web = activity.findViewById(R.id.web_page_web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link under /document/ returns false, so the WebView loads it in place; nextStarted
        // returning null confirms no activity was started.
        assertFalse(client.shouldOverrideUrlLoading(web, AppConfig.SERVER + "/document/clause.html"));
        assertNull(nextStarted());
        String link = AppConfig.SERVER + "/app_web/rule.html";
        // A link under /app_web/ returns true, so the view does not load it and a new
        // WebPageActivity starts instead, with the link in the extra "URL" and a title resource in
        // "title".
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent next = nextStarted();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("URL"));
        // The new page gets the user protocol title, not the login protocol title this page was
        // opened with.
        assertEquals(R.string.web_page_title_user_protocol, next.getIntExtra("title", 0));

        // Back finishes the whole page rather than stepping back inside the WebView.
        click(activity.findViewById(R.id.web_page_back));
        assertTrue(activity.isFinishing());
    }
}
