// Stand-in for the AMap map SDK (no reachable registry serves it): a filled polygon on the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Polygon extends Overlay {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options, Collection<Object> map) {
        super("Polygon", map);
        this.options = options;
    }
}
