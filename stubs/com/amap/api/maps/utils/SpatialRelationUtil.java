// Stand-in for the AMap map SDK (no reachable registry serves it): nearest point of a line to a given point.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    /**
     * Returns the index of the line's segment (from point i to i + 1) nearest to the point, and the
     * nearest point on it; with a single point, index 0 and that point; null for an empty line.
     * Distances are measured on a plane with longitude scaled by the cosine of the latitude.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> line, LatLng point) {
        if (line == null || line.isEmpty() || point == null) {
            return null;
        }
        if (line.size() == 1) {
            return new Pair<>(0, line.get(0));
        }
        double cos = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng bestPoint = line.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i + 1 < line.size(); i++) {
            LatLng a = line.get(i);
            LatLng b = line.get(i + 1);
            double abx = (b.longitude - a.longitude) * cos;
            double aby = b.latitude - a.latitude;
            double apx = (point.longitude - a.longitude) * cos;
            double apy = point.latitude - a.latitude;
            double lengthSquared = abx * abx + aby * aby;
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (apx * abx + apy * aby) / lengthSquared));
            double dx = apx - t * abx;
            double dy = apy - t * aby;
            double distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                bestPoint = new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude));
            }
        }
        return new Pair<>(bestIndex, bestPoint);
    }
}
