/*
 * Chainable value holder for a marker overlay: position, anchor, bitmap icon, info text, name,
 * z-index and an integer icon type. Setters return this, and unset fields keep Java defaults, so
 * an unanchored marker has anchor 0,0 and a null icon.
 */
package com.belnolio.map.markers;

import android.graphics.Bitmap;

public class MarkerOption {
    private  String name;
    private double latitude;
    private double longitude;
    private float anchorH;
    private float anchorV;
    private Bitmap icon;
    private String info;
    private float zIndex;
    /**
     * Plain integer with no meaning defined in this class; the reader of the option decides how to
     * use it.
     */
    private int iconType;

    public String getName() {
        return this.name;
    }

    public MarkerOption setName(String name) {
        this.name = name;
        return this;
    }

    public int getIconType() {
        return this.iconType;
    }

    public MarkerOption setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }


    public MarkerOption setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Longitude comes first, the reverse of the usual latitude-longitude order; setPosition(116.4,
     * 39.9) stores longitude 116.4 and latitude 39.9.
     */
    public MarkerOption setPosition(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

    /**
     * Horizontal value first, then vertical, stored as given with no range check.
     */
    public MarkerOption anchor(float anchorH, float anchorV) {
        this.anchorH = anchorH;
        this.anchorV = anchorV;
        return this;
    }

    public MarkerOption setInfo(String info) {
        this.info = info;
        return this;
    }

    public MarkerOption setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAnchorH() {
        return anchorH;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public String getInfo() {
        return info;
    }

    public float getZIndex() {
        return zIndex;
    }
}
