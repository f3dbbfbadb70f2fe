// Stand-in for the Baidu map SDK: options of a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The icon argument is dropped in this stub, whereas the Baidu SDK uses it as the marker image.
 */
public final class MarkerOptions extends OverlayOptions {
    private LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        Marker marker = new Marker();
        marker.mPosition = mPosition;
        return marker;
    }
}
