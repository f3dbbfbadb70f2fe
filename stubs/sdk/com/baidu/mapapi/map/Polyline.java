// Stand-in for the Baidu map SDK: a line on the map (drawn by the route overlay).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> mPoints;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
