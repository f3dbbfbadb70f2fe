// Stand-in for the Baidu map SDK: a mass transit route answer (only driving routes are searched here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
