package com.solmerex.hmcx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer, so it needs no CALL_PHONE permission, unlike
        // ACTION_CALL.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
