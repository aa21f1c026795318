// Stand-in for the AMap search SDK (no reachable registry serves it): one leg of a driving route.
package com.amap.api.services.route;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/**
 * A straight leg between two points; its length is the distance along the earth's surface.
 */
public class DriveStep {
    private final List<LatLonPoint> polyline;
    final float distance;

    DriveStep(LatLonPoint from, LatLonPoint to) {
        this.polyline = Arrays.asList(from, to);
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        this.distance = result[0];
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
