/*
 * Draws a driving route with the app's own start and end icons and leaves the rest of the drawing
 * to DrivingRouteOverlay. Baidu.addRoutePlanOverlay sets its data, adds it to the map and zooms to
 * it.
 */
package com.solmerex.hmcx.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.solmerex.hmcx.R;

public class RouteLineOverlay extends DrivingRouteOverlay {

    public RouteLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // Builds a new descriptor from the drawable on each call.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_route_line_start);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_route_line_end);
    }
}
