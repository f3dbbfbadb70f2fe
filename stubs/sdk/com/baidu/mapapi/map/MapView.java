// Stand-in for the Baidu map SDK: the map view. A plain view that renders nothing; its BaiduMap
// records what the app puts on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mBaiduMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    /** Lifecycle calls: with no renderer there is nothing to resume, pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
