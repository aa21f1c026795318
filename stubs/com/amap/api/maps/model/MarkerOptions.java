// Stand-in for the AMap map SDK (no reachable registry serves it): the settings a marker is added with.
package com.amap.api.maps.model;

/**
 * The anchor defaults to the bottom centre of the icon (0.5, 1) and the info window is enabled.
 */
public final class MarkerOptions {
    LatLng position;
    boolean draggable;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float zIndex;
    BitmapDescriptor icon;
    String title;
    boolean infoWindowEnable = true;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
