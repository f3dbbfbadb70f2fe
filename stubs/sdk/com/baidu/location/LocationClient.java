// Stand-in for the Baidu map SDK: the location device. After start() it reports fixes to its
// listeners on the main thread, once or every scan span, read each time from the system property
// "hmcx.location" = "latitude,longitude[,city]" (default in Chengdu).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "hmcx.location";
    private static final String DEFAULT_LOCATION = "30.6598,104.0633,成都市";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() > 0) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private BDLocation readFix() {
        // Each fix is built from this system property or the Chengdu default rather than from GPS
        // or network positioning as in the Baidu SDK, and Address gets only the city, or null.
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        String city = parts.length > 2 && mOption.isNeedAddress() ? parts[2].trim() : null;
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                new Address(city, city));
    }
}
