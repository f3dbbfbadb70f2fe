// Stand-in for the Baidu map SDK: a place detail answer (no detail search is made here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
