// Stand-in for the Baidu map SDK: the map controller. Keeps the overlays, my-location data and map
// status the app sets, so its state can be read.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Overlay> mOverlays = new ArrayList<>();
    private MyLocationData mLocationData;
    private MapStatus mMapStatus;
    private OnMarkerClickListener mOnMarkerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    /** Overlays in drawing order, last on top. */
    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mMap = null;
        }
        mOverlays.clear();
    }

    /**
     * Ignored here; the SDK toggles the my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /** Nothing is drawn, so the new status applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mStatus;
    }

    /** Null until the app first moves the map. */
    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /**
     * Ignored here; the SDK toggles the traffic layer.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** Kept for marker taps; the renderer draws nothing, so none arrive from the screen. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }
}
