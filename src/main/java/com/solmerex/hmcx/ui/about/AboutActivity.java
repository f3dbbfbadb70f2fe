package com.solmerex.hmcx.ui.about;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.solmerex.hmcx.ui.webpage.WebPageActivity;

import galsazo.mvp.MvpBinder;

/**
 * The about document, shown as WebPageActivity shows a page (same layout and extras).
 */
@MvpBinder
public class AboutActivity extends WebPageActivity {

    public static void startActivity(Context context, @StringRes int title, String url) {
        Intent intent = new Intent(context, AboutActivity.class);
        // These keys must match WebPageActivity's extras: "title" holds a string resource id, and
        // "URL" is written in capitals.
        intent.putExtra("title", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
}
