package com.solmerex.hmcx.baidu;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.ui.widget.MapCustomerIcon;

/**
 * Shows the selected order's customer on the map: their head marker at the order's start, where
 * they wait to be picked up. Selecting another order moves the marker; stop removes it.
 */
public class DriverCustomerLocation {
    private MapCustomerIcon mCustomerIcon;
    private Marker mCustomerMarker;

    public DriverCustomerLocation(Context context) {
        mCustomerIcon = new MapCustomerIcon(context);
    }

    public void setDingDan(DingDan dingDan) {
        // Removes the previous marker first, so at most one customer marker is on the map.
        stop();
        // The order must carry an account and a logistBill; a null one throws here.
        mCustomerIcon.setHeadUrl(dingDan.getAccount().getHeadImage());
        LatLng point = new LatLng(dingDan.getLogistBill().getStartLat(), dingDan.getLogistBill().getStartLng());
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromView(mCustomerIcon.getView()));
        mCustomerMarker = (Marker) Baidu.getInstance().getBaiduMap().addOverlay(option);
    }

    public void stop() {
        if (mCustomerMarker != null) {
            mCustomerMarker.remove();
            mCustomerMarker = null;
        }
    }
}
