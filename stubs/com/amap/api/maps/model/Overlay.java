// Stand-in for the AMap map SDK (no reachable registry serves it): what every map overlay shares (id, the map's list it sits in, removal).
package com.amap.api.maps.model;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

abstract class Overlay {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id;
    private final Collection<Object> map;

    /**
     * Adds the new overlay to the map's list; the id is the kind followed by a process-wide
     * counter, e.g. "Marker12".
     */
    Overlay(String kind, Collection<Object> map) {
        this.id = kind + NEXT_ID.incrementAndGet();
        this.map = map;
        map.add(this);
    }

    public String getId() {
        return id;
    }

    /** Takes the overlay off the map. */
    public void remove() {
        map.remove(this);
    }
}
