/*
 * Full-screen web page with its own title bar and back button. Callers start it through the static
 * startActivity, which packs a string resource id and a URL into the intent; onViewCreated reads
 * both back, sets the title only when one was given, and loads the URL into the WebView. A nested
 * WebViewClient diverts links whose URL contains "app_web" into a new instance of this activity
 * instead of navigating in place.
 */
package com.solmerex.hmcx.ui.webpage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

@MvpBinder
public class WebPageActivity extends AbsActivity {
    /**
     * Intent extra keys shared by startActivity and onViewCreated; both sides must use these same
     * strings or the extras are not found.
     */
    private static final String TITLE = "title";
    private static final String URL = "URL";
    @BindView(R.id.web_page_title)
    TextView mTitle;
    @BindView(R.id.web_page_web_view)
    WebView mWebView;

    /**
     * title must be a string resource id, since onViewCreated passes it to setText as one.
     */
    public static void startActivity(Context context, @StringRes int title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }


    @Override
    public int initLayoutResId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The client is set before loadUrl so that link clicks inside the loaded page go through
        // MyWebViewClient.
        mWebView.setWebViewClient(new MyWebViewClient());

        Intent intent = getIntent();
        // -1 is the fallback when the intent has no title extra; in that case the title view keeps
        // whatever text the layout gave it.
        int title = intent.getIntExtra(TITLE, -1);
        String url = intent.getStringExtra(URL);

        if (title != -1) {
            mTitle.setText(title);
        }

        mWebView.loadUrl(url);
    }

    @OnClick(R.id.web_page_back)
    void onBackClick(View view) {
        // The on-screen back button behaves exactly like the system back key.
        onBackPressed();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean interrupt;

            // For example, a link containing app_web opens a new WebPageActivity titled with
            // web_page_title_user_protocol and returns true so this WebView does not load it; any
            // other URL, or a null one, gets the default handling.
            if (url != null && url.contains("app_web")) {
                startActivity(getContext(), R.string.web_page_title_user_protocol, url);
                interrupt = true;
            } else {
                interrupt = super.shouldOverrideUrlLoading(view, url);
            }

            return interrupt;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
