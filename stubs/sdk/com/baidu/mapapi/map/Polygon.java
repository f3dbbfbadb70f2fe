// Stand-in for the Baidu map SDK: a filled polygon on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    List<LatLng> mPoints;

    Polygon() {
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
