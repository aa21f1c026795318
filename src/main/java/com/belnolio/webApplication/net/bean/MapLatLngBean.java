package com.belnolio.webApplication.net.bean;

/**
 * A POI position; latitude and longitude are decimal degrees as text.
 */
public class MapLatLngBean {
    private String latitude;
    private String longitude;
    private String title;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }
}
