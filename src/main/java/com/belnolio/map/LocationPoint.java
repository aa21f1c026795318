/*
 * Pairs an integer id with a map coordinate and orders points by ascending id, so sorting a list
 * of them sorts by id.
 */
package com.belnolio.map;

import com.amap.api.maps.model.LatLng;

public class LocationPoint implements Comparable<LocationPoint> {

    public LatLng latLng;
    public int id;

    public LocationPoint(int id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }


    @Override
    public int compareTo(LocationPoint o) {
        if (this.id < o.id) {
            return -1;
        } else if (this.id > o.id) {
            return 1;
        } else {
            return 0;
        }
    }
}
