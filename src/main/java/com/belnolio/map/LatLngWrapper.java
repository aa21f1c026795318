package com.belnolio.map;

import com.amap.api.maps.model.LatLng;

/**
 * A point of a route: from the server its latitude, longitude (as text) and title; while a
 * route is drawn, the LatLng with the title or index of the step it belongs to.
 */
public class LatLngWrapper {

    private String latitude;
    private String longitude;
    private String title;
    private transient LatLng latLng;
    private transient int index;

    public LatLngWrapper(LatLng latLng, int index) {
        this.latLng = latLng;
        this.index = index;
    }

    public LatLngWrapper(LatLng latLng, String title) {
        this.latLng = latLng;
        this.title = title;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getTitle() {
        return title;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
