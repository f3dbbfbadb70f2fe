// Stand-in for the Baidu map SDK: the route search. A driving route is computed as the direct way
// between the two points (great-circle length, time at an assumed speed) and delivered on the main
// thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS = 6371000;
    /** Assumed driving speed, metres per second (40 km/h). */
    private static final double SPEED = 40 / 3.6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        LatLng from = option.mFrom.mLocation;
        LatLng to = option.mTo.mLocation;
        int distance = (int) Math.round(distance(from, to));
        final DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(
                new RouteNode(from), new RouteNode(to), distance, (int) Math.round(distance / SPEED))));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    /** Haversine distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
