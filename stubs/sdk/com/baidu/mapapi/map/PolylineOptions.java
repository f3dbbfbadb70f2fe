// Stand-in for the Baidu map SDK: options of a line.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> mPoints;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    @Override
    Overlay newOverlay() {
        Polyline polyline = new Polyline();
        polyline.mPoints = mPoints;
        return polyline;
    }
}
