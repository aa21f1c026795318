// Stand-in for the AMap search SDK (no reachable registry serves it): a driving route as a list of legs.
package com.amap.api.services.route;

import java.util.List;

/**
 * Distance in metres is the sum of the legs; duration in seconds assumes 40 km/h throughout.
 */
public class DrivePath {
    private static final double SPEED_METRES_PER_SECOND = 40_000.0 / 3600.0;

    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
        float sum = 0f;
        for (DriveStep step : steps) {
            sum += step.distance;
        }
        this.distance = sum;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return Math.round(distance / SPEED_METRES_PER_SECOND);
    }
}
