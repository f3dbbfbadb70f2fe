/*
 * Holds process-wide helpers reached through static accessors: a toast builder, a logger, a
 * Gson-backed JSON reader and a preferences-backed config. init stores the application context and
 * opens the preferences that toasts and config() depend on. The logger and JSON helpers are
 * created statically and work without init.
 */
package galsazo.dollar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Small app-wide helpers: toast, log, JSON and a key-value config. {@link #init(Context)} must run
 * once (from the Application) before any of them is used.
 */
public final class $ {
    /**
     * Set by init and read by every toast.
     */
    private static Context sContext;
    private static final Debug DEBUG = new Debug();
    private static final Json JSON = new Json();
    /**
     * Stays null until init runs; config() returns it as it is.
     */
    private static Config sConfig;

    private $() {
    }

    public static void init(Context context) {
        // The application context is kept instead of the one passed in, so this static field never
        // holds on to an Activity given to init.
        sContext = context.getApplicationContext();
        // The preferences file is named after the package with "_config" appended, and it is
        // private to the app.
        sConfig = new Config(sContext.getSharedPreferences(sContext.getPackageName() + "_config", Context.MODE_PRIVATE));
    }

    public static ToastBuilder toast() {
        return new ToastBuilder();
    }

    public static Debug debug() {
        return DEBUG;
    }

    public static Json json() {
        return JSON;
    }

    public static Config config() {
        return sConfig;
    }

    /**
     * Formats only when arguments are given, so plain messages may hold '%'.
     */
    private static String format(String fmt, Object... args) {
        // Example: format("100%") returns "100%" untouched, while format("%d%%", 5) gives "5%".
        return fmt == null || args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static class ToastBuilder {
        private String mText;

        public ToastBuilder text(String fmt, Object... args) {
            mText = format(fmt, args);
            return this;
        }

        public void show() {
            // Uses the stored application context, so init must have run first.
            Toast.makeText(sContext, mText, Toast.LENGTH_SHORT).show();
        }
    }

    public static class Debug {
        private static final String TAG = "galsazo";

        public void e(String fmt, Object... args) {
            // String.valueOf turns a null message into the text "null" before it is logged.
            Log.e(TAG, String.valueOf(format(fmt, args)));
        }

        public void i(String fmt, Object... args) {
            Log.i(TAG, String.valueOf(format(fmt, args)));
        }

        public void d(String fmt, Object... args) {
            Log.d(TAG, String.valueOf(format(fmt, args)));
        }
    }

    public static class Json {
        /**
         * One Gson serves every call, through the single shared JSON instance.
         */
        private final Gson mGson = new Gson();

        public <T> T toBean(String json, Class<T> cls) {
            return mGson.fromJson(json, cls);
        }
    }

    /**
     * SharedPreferences store; a missing string reads as "" and a missing boolean as false.
     */
    public static class Config {
        private final SharedPreferences mPreferences;

        Config(SharedPreferences preferences) {
            mPreferences = preferences;
        }

        public void putBoolean(String key, boolean value) {
            mPreferences.edit().putBoolean(key, value).apply();
        }

        public boolean getBoolean(String key) {
            return mPreferences.getBoolean(key, false);
        }

        public void putString(String key, String value) {
            // apply() writes to disk in the background, but the next get already sees the new
            // value.
            mPreferences.edit().putString(key, value).apply();
        }

        public String getString(String key) {
            return mPreferences.getString(key, "");
        }
    }
}
