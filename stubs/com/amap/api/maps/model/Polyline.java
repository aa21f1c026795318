// Stand-in for the AMap map SDK (no reachable registry serves it): a line on the map whose points the app can replace.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline extends Overlay {
    private final PolylineOptions options;
    private volatile List<LatLng> points;

    public Polyline(PolylineOptions options, Collection<Object> map) {
        super("Polyline", map);
        this.options = options;
        this.points = new ArrayList<>(options.points);
    }

    /**
     * Copies the list, so later changes to the caller's list need another call.
     */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
