// Stand-in for the Baidu map SDK: draws a driving route on a map (start and end markers and the
// line between them) and fits the map to it. Subclasses may give their own marker images.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /** Null gives the map's default marker. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end))));
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(start).icon(getStartMarker())));
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(end).icon(getTerminalMarker())));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
    }

    /** Centres the map on the route with the largest zoom level that still shows all of it. */
    public void zoomToSpan() {
        if (mRouteLine == null) {
            return;
        }
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        // Level z shows about 360 / 2^z degrees across the screen; levels run from 3 to 21.
        float zoom = (float) Math.max(3, Math.min(21, Math.log(360 / span) / Math.log(2)));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), zoom));
    }
}
