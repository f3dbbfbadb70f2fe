// Stand-in for the Baidu map SDK: options of a filled polygon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> mPoints;

    public PolygonOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    /**
     * zIndex, stroke and fillColor are ignored in this stub, whereas the Baidu SDK draws the
     * polygon with them.
     */
    public PolygonOptions zIndex(int zIndex) {
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        Polygon polygon = new Polygon();
        polygon.mPoints = mPoints;
        return polygon;
    }
}
