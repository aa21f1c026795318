/*
 * Chainable value holder describing a circle overlay: a Location center, radius, stroke and fill
 * colours and stroke width. Each setter returns this, so a full circle can be built in one
 * expression; unset numeric fields stay 0 and the center stays null.
 */
package com.belnolio.map.markers;

import com.belnolio.map.Location;

public class CircleOption {
    private Location center;
    private int strokeColor;
    private int fillColor;
    private int strokeWidth;
    /**
     * Kept as a float, while strokeWidth is an int.
     */
    private float radius;

    public CircleOption setCenter(Location center) {
        this.center = center;
        return this;
    }

    public CircleOption setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOption setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOption setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOption setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public Location getCenter() {
        return this.center;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public float getRadius() {
        return this.radius;
    }
}
