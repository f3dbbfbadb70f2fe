/*
 * Marks each of the route's other drivers on the shared Baidu map and turns clicks on those
 * markers back into drivers. The constructor registers this object as the map's marker click
 * listener and then starts the request. Each driver in the reply gets a head-icon marker, and the
 * marker-to-driver map filled then is what onMarkerClick looks up later.
 */
package com.solmerex.hmcx.baidu;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.OtherDriver;
import com.solmerex.hmcx.ui.widget.MapDriverIcon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the other drivers of the route once and marks each at its last location with its head;
 * a click on such a marker goes to the listener.
 */
public class OtherDriverOverlay implements BaiduMap.OnMarkerClickListener {
    private Context mContext;
    /**
     * Keyed by the Marker that addOverlay returned. It is filled in onResponse on the main thread
     * and read in onMarkerClick.
     */
    private Map<Marker, OtherDriver> mDrivers = new HashMap<>();
    private OnOtherDriverClickListener mOnOtherDriverClickListener;

    public OtherDriverOverlay(Context context) {
        mContext = context;
        // Clicks on every marker of the map now arrive here, including markers this class did not
        // add.
        Baidu.getInstance().getBaiduMap().setOnMarkerClickListener(this);
        ApiUtil.apiService().getOtherDrivers(new Callback<List<OtherDriver>>() {
            @Override
            protected void onServiceError(int code, String message) {
            }

            @Override
            public void onResponse(List<OtherDriver> response) {
                // ApiService.parse gives null when the reply's data is missing or JSON null, so an
                // empty reply adds no markers.
                if (response != null) {
                    for (OtherDriver driver : response) {
                        addDriver(driver);
                    }
                }
            }
        });
    }

    private void addDriver(OtherDriver driver) {
        MapDriverIcon icon = new MapDriverIcon(mContext);
        icon.setHeadUrl(driver.getHeadImage());
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(driver.getLatitude(), driver.getLongitude()))
                .icon(BitmapDescriptorFactory.fromView(icon.getView()));
        // The cast holds because the options are MarkerOptions, so the overlay added is a marker.
        mDrivers.put((Marker) Baidu.getInstance().getBaiduMap().addOverlay(option), driver);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        OtherDriver driver = mDrivers.get(marker);
        if (driver == null) {
            // A marker this overlay did not add is left unconsumed, so other handling of that
            // click can still run.
            return false;
        }
        if (mOnOtherDriverClickListener != null) {
            mOnOtherDriverClickListener.onOtherDriverClick(driver);
        }
        // The click counts as handled even when no listener is set.
        return true;
    }

    public void setOnOtherDriverClickListener(OnOtherDriverClickListener listener) {
        mOnOtherDriverClickListener = listener;
    }

    public interface OnOtherDriverClickListener {
        void onOtherDriverClick(OtherDriver driver);
    }
}
