/*
 * Draws a driver's two free-service regions on the shared Baidu map as translucent polygons.
 * setDriverMapRoute stores the route, then converts the start and end region point lists into
 * LatLng lists. Each list becomes one polygon with a 4-pixel border in the opaque color and a fill
 * in the low-alpha color.
 */
package com.solmerex.hmcx.ui.home.driver;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.model.DriverMapRoute;

import java.util.ArrayList;
import java.util.List;

public class DriverMapRouteOverlay {
    /**
     * Same RGB as the border but alpha 0x11 instead of 0xFF, so the fill is nearly transparent
     * while the outline is solid.
     */
    private static final int MAP_FILL_COLOR = 0x11289DEE;
    private static final int MAP_BORDER_COLOR = 0xFF289DEE;
    private BaiduMap mBaiduMap;
    private DriverMapRoute mDriverMapRoute;

    public DriverMapRouteOverlay() {
        // The map is captured once at construction and used for every later drawing.
        mBaiduMap = Baidu.getInstance().getBaiduMap();
    }

    public void setDriverMapRoute(
            DriverMapRoute driverMapRoute) {
        this.mDriverMapRoute = driverMapRoute;
        update(driverMapRoute);
    }

    private void update(
            DriverMapRoute driverMapRoute) {
        List<LatLng> startRegion = new ArrayList<>();
        for (DriverMapRoute.Point point : driverMapRoute.getStartFreeServiceRegionObject()) {
            startRegion.add(new LatLng(point.getFloatLat(), point.getFloatLng()));
        }
        // Each call adds new polygons at zIndex 1; earlier ones are not removed here.
        OverlayOptions ooPolygon = new PolygonOptions().points(
                startRegion).zIndex(1)
                .stroke(new Stroke(4, MAP_BORDER_COLOR))
                .fillColor(MAP_FILL_COLOR);
        mBaiduMap.addOverlay(ooPolygon);
        List<LatLng> endRegion = new ArrayList<>();
        for (DriverMapRoute.Point point : driverMapRoute.getEndFreeServiceRegionObject()) {
            endRegion.add(new LatLng(point.getFloatLat(), point.getFloatLng()));
        }
        ooPolygon = new PolygonOptions().points(
                endRegion).zIndex(1)
                .stroke(new Stroke(4, MAP_BORDER_COLOR))
                .fillColor(MAP_FILL_COLOR);
        mBaiduMap.addOverlay(ooPolygon);
    }
}
