// Stand-in for the AMap map SDK (no reachable registry serves it): a circle on the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle extends Overlay {
    private final CircleOptions options;

    public Circle(CircleOptions options, Collection<Object> map) {
        super("Circle", map);
        this.options = options;
    }
}
