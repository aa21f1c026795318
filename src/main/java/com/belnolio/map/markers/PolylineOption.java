/*
 * Chainable value holder for a polyline: ordered Location points, width, colour, dotted flag, join
 * type, integer z-index and an optional AMap texture. Unlike the other options it uses AMap types
 * directly for the join type and texture. setKeyPoints turns null into an empty list.
 */
package com.belnolio.map.markers;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.PolylineOptions;
import com.belnolio.map.Location;

import java.util.ArrayList;
import java.util.List;

public class PolylineOption {
    private List<Location> keyPoints = new ArrayList<>();
    private PolylineOptions.LineJoinType lineJoinType;
    private boolean dottedLine;
    private float width;
    private int color;
    private int zIndex;
    /**
     * Null unless set; holds an AMap BitmapDescriptor for a textured line.
     */
    private BitmapDescriptor customerTexture;

    public BitmapDescriptor getCustomerTexture() {
        return customerTexture;
    }

    public PolylineOption setCustomerTexture(BitmapDescriptor customerTexture) {
        this.customerTexture = customerTexture;
        return this;
    }

    public PolylineOption setWidth(float width) {
        this.width = width;
        return this;
    }

    public PolylineOption setColor(int color) {
        this.color = color;
        return this;
    }

    public PolylineOption setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOption add(Location latLng) {
        keyPoints.add(latLng);
        return this;
    }

    /**
     * A null argument becomes a new empty list so add keeps working; a non-null list is kept by
     * reference, not copied.
     */
    public PolylineOption setKeyPoints(List<Location> keyPoints) {
        if (keyPoints == null) {
            this.keyPoints = new ArrayList<>();
        } else {
            this.keyPoints = keyPoints;
        }
        return this;
    }

    /**
     * Named without the set prefix but still returns this for chaining.
     */
    public PolylineOption lineJoinType(PolylineOptions.LineJoinType type) {
        this.lineJoinType = type;
        return this;
    }

    public List<Location> getKeyPoints() {
        return keyPoints;
    }

    public float getWidth() {
        return this.width;
    }

    public int getColor() {
        return this.color;
    }

    public boolean isDottedLine() {
        return this.dottedLine;
    }

    public PolylineOptions.LineJoinType getLineJoinType() {
        return this.lineJoinType;
    }

    /**
     * An int here, while MarkerOption keeps its z-index as a float.
     */
    public int getzIndex() {
        return zIndex;
    }

    public PolylineOption setzIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
