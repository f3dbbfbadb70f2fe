/*
 * Receives each location fix from the Baidu location client, stores it in the shared Baidu holder
 * and shows it as the map's my-location point. The first fix each listener gets also centres the
 * map on it. In the driver client every fix is also passed on to AppHandler. The shared Baidu map
 * must be set before the first fix arrives, because every fix writes to it.
 */
package com.solmerex.hmcx.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.widget.MapDriverSelfIcon;
import com.solmerex.hmcx.util.AppHandler;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.dollar.$;

public class LocationListener implements BDLocationListener {

    /**
     * Cleared on the first fix, so the camera jumps only once per listener and later fixes leave
     * the user's panning alone.
     */
    private boolean mIsFirstLocation = true;
    private Marker mDriverLocationMarker;
    private MapDriverSelfIcon mDriverSelfIcon;
    private float mOrientation;
    private Context mContext;

    public LocationListener(Context context) {
        mContext = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        $.debug().e("LocationListener:" + location.getCity());
        // Stored before moveToLocation below, which reads the position back from the holder.
        Baidu.getInstance().setBDLocation(location);
        // The accuracy is the fix radius, which the map uses as the size of the accuracy circle
        // around the point.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        Baidu.getInstance().getBaiduMap().setMyLocationData(locData);

        if (mIsFirstLocation) {
            mIsFirstLocation = false;
            Baidu.getInstance().moveToLocation();
        }

        if (AppConfig.isDriverClient()) {
            // 更新司机定位
            AppHandler.getInstance().updateDriverLocation(location.getLatitude(), location.getLongitude());
        }
    }

    private void onDriverLocation(BDLocation location) {
        // Removes the previous marker first, so only one driver marker is on the map at a time.
        if (mDriverLocationMarker != null) {
            mDriverLocationMarker.remove();
        }

        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // The icon view is built once and reused for later fixes.
        if (mDriverSelfIcon == null) {
            mDriverSelfIcon = new MapDriverSelfIcon(mContext);
        }

        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        // Any exception while setting the head image, including a null login info or account, is
        // printed and the marker is still added.
        try {
            mDriverSelfIcon.setHeadUrl(info.getAccount().getHeadImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Renders the icon view into a bitmap at this moment, so later changes to the view do not
        // reach this marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(mDriverSelfIcon.getView());
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        mDriverLocationMarker = (Marker) Baidu.getInstance().getBaiduMap().addOverlay(option);
        // Raises the marker above the other overlays.
        mDriverLocationMarker.setToTop();
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    public void onOrientationChanged(float xDirection) {
        mOrientation = xDirection;
    }
}
