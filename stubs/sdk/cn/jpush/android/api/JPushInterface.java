/*
 * Stand-in for the JPush SDK: no push service runs here. init and setAliasAndTags do the local part
 * of the work (the alias and tags are kept in the "jpush" preferences and reported back as set);
 * pushes reach the app's own receiver as broadcasts with the action and extras named below.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Keeps the alias and tags and answers 0 (success) with them on the main thread.
     */
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        Context c = context != null ? context : sContext;
        final Set<String> kept = tags == null ? null : new HashSet<String>(tags);
        c.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias).putStringSet("tags", kept).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, alias, kept);
                }
            }
        });
    }
}
