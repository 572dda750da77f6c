// Stand-in for the Baidu Map SDK's DrivingRouteLine (not served by Maven Central): a route from the start to the end (its legs are not traced).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;

    DrivingRouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
