package com.belnolio.webApplication.net.bean;

/**
 * The leg between two consecutive POIs of a route: transport icon, distance and travel time,
 * as display text.
 */
public class PoiPairTraffic {
    private String iconUrl;
    private String distance;
    private String duration;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }
}
