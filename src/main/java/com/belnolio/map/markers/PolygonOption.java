/*
 * Chainable value holder for a polygon: an ordered list of Location vertices plus stroke and fill
 * colours. Vertices can be appended one at a time with add or replaced wholesale with
 * setKeyPoints.
 */
package com.belnolio.map.markers;

import com.belnolio.map.Location;

import java.util.ArrayList;
import java.util.List;

public class PolygonOption {
    private List<Location> keyPoints = new ArrayList<>();
    private int strokeColor;
    private int fillColor;

    public PolygonOption setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolygonOption setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOption add(Location latLng) {
        keyPoints.add(latLng);
        return this;
    }

    /**
     * Stores the caller's list itself, so later add calls append to that same list and outside
     * changes show here.
     */
    public PolygonOption setKeyPoints(List<Location> keyPoints) {
        this.keyPoints = keyPoints;
        return this;
    }

    public List<Location> getKeyPoints() {
        return this.keyPoints;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }
}
