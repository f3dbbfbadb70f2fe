package com.solmerex.hmcx;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this up in place of App: Fresco's native loader runs in test mode here.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // Set before super.onCreate() so the app's own start already runs in test mode.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
