// Stand-in for the Baidu map SDK: the route search. A driving route is the direct way between the
// two points, delivered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(
                new RouteNode(option.mFrom.mLocation), new RouteNode(option.mTo.mLocation))));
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
}
