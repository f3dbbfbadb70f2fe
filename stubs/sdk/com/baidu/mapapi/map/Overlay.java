// Stand-in for the Baidu map SDK: something added to the map.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap mMap;

    Overlay() {
    }

    public void remove() {
        if (mMap != null) {
            mMap.mOverlays.remove(this);
            mMap = null;
        }
    }
}
