// Stand-in for the Baidu map SDK: the places found by a city search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> mPois;

    PoiResult(List<PoiInfo> pois) {
        mPois = pois;
    }

    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
