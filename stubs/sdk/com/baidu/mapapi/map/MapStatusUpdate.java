// Stand-in for the Baidu map SDK: a change of the map status to a new centre and zoom level.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
