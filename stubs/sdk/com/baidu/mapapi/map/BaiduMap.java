// Stand-in for the Baidu map SDK: the map controller. Keeps the overlays, my-location layer, map
// status and traffic flag the app sets, so its state can be read.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Overlay> mOverlays = new ArrayList<>();
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MyLocationConfiguration mLocationConfiguration;
    private MapStatus mMapStatus;
    private boolean mTrafficEnabled;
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

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return mLocationConfiguration;
    }

    /** Nothing is drawn, so the new status applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mStatus;
    }

    /** Null until the app first moves the map. */
    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    /** Kept for marker taps; the renderer draws nothing, so none arrive from the screen. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }
}
