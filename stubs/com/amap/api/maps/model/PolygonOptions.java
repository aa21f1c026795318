// Stand-in for the AMap map SDK (no reachable registry serves it): the corners and colours a polygon is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xFF000000;
    int fillColor = 0xFF000000;

    public PolygonOptions() {
    }

    public PolygonOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }
}
