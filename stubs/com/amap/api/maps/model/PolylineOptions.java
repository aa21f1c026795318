// Stand-in for the AMap map SDK (no reachable registry serves it): the points and style a polyline is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xFF000000;
    float zIndex;
    BitmapDescriptor customTexture;
    LineJoinType lineJoinType = LineJoinType.LineJoinBevel;
    boolean dottedLine;
    int dottedLineType;

    public enum LineJoinType {
        LineJoinBevel, LineJoinMiter, LineJoinRound
    }

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    /**
     * Null keeps the default bevel join.
     */
    public PolylineOptions lineJoinType(LineJoinType type) {
        if (type != null) {
            this.lineJoinType = type;
        }
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    /**
     * 0 draws square dots, 1 round dots.
     */
    public PolylineOptions setDottedLineType(int type) {
        this.dottedLineType = type;
        return this;
    }
}
