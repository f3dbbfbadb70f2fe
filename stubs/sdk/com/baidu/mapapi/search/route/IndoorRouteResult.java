// Stand-in for the Baidu map SDK: an indoor route answer (only driving routes are searched here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
