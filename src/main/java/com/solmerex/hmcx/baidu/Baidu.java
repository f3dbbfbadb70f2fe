/*
 * Keeps one shared Baidu map and the latest located position so that any screen can drive the map
 * without passing them around. The instance is built once in a static block. setBaiduMap must run
 * before the map methods are used. setBDLocation, filled by the location listener, must have run
 * before moveToLocation does anything.
 */
package com.solmerex.hmcx.baidu;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class Baidu {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static Baidu instance;
    private BaiduMap mBaiduMap;
    private BDLocation mBDLocation;


    static {
        instance = new Baidu();
    }

    public static Baidu getInstance() {
        return instance;
    }

    /**
     * 移动到我的位置
     */
    public void moveToLocation() {
        // Does nothing until a first location has been stored.
        if (mBDLocation != null) {
            // Centres on the stored latitude and longitude at zoom level 17 and animates there
            // instead of jumping.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(mBDLocation.getLatitude(),
                            mBDLocation.getLongitude()), 17.0f);
            mBaiduMap.animateMapStatus(msu);
        }
    }

    /**
     * 添加路线
     */
    public void addRoutePlanOverlay(DrivingRouteLine routeLine) {
        // Clears every overlay on the map first, so only the new route is left.
        mBaiduMap.clear();
        RouteLineOverlay drivingRouteOverlay = new RouteLineOverlay(mBaiduMap);
        drivingRouteOverlay.setData(routeLine);
        drivingRouteOverlay.addToMap();
        // Moves the camera so the whole route fits on screen after it is drawn.
        drivingRouteOverlay.zoomToSpan();
    }

    public void setBaiduMap(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public BDLocation getBDLocation() {
        return mBDLocation;
    }

    public void setBDLocation(BDLocation BDLocation) {
        mBDLocation = BDLocation;
    }

    /**
     * 启用路况
     */
    public void setTrafficEnabled(boolean enabled) {
        mBaiduMap.setTrafficEnabled(enabled);
    }

    public BaiduMap getBaiduMap() {
        return mBaiduMap;
    }
}
