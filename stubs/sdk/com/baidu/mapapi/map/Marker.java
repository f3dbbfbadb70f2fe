// Stand-in for the Baidu map SDK: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng mPosition;

    Marker() {
    }

    public LatLng getPosition() {
        return mPosition;
    }

    /** Moves the marker to the end of the drawing order, above the others. */
    public void setToTop() {
        if (mMap != null && mMap.mOverlays.remove(this)) {
            mMap.mOverlays.add(this);
        }
    }
}
