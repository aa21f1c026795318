/*
 * Mutable holder for a coordinate pair and a name. The no-argument constructor and setters let it
 * be filled field by field, and a place built from coordinates alone has a null name until setName
 * is called.
 */
package com.belnolio.map;

/**
 * A place: longitude, latitude and its name. Constructors take longitude first.
 */
public class Location {

    private double longitude;
    private double latitude;
    private String name;

    public Location() {
    }

    public Location(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
