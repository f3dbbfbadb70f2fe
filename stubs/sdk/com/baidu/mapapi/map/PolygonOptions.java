// Stand-in for the Baidu map SDK: options of a filled polygon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> mPoints;
    private int mZIndex;
    private Stroke mStroke;
    private int mFillColor;

    public PolygonOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolygonOptions zIndex(int zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        mStroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    @Override
    Overlay newOverlay() {
        Polygon polygon = new Polygon();
        polygon.mPoints = mPoints;
        polygon.mZIndex = mZIndex;
        polygon.mStroke = mStroke;
        polygon.mFillColor = mFillColor;
        return polygon;
    }
}
