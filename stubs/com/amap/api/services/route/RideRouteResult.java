// Stand-in for the AMap search SDK (no reachable registry serves it): the type of ride route answers (the app sends no such query).
package com.amap.api.services.route;

public class RideRouteResult {

    private RideRouteResult() {
    }
}
