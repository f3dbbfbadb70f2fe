// Stand-in for the Baidu map SDK: a driving route from its start node to its end node.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {
    private final RouteNode mStarting;
    private final RouteNode mTerminal;

    DrivingRouteLine(RouteNode starting, RouteNode terminal) {
        mStarting = starting;
        mTerminal = terminal;
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }
}
