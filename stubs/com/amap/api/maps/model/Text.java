// Stand-in for the AMap map SDK (no reachable registry serves it): a text label on the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Text extends Overlay {
    private final TextOptions options;

    public Text(TextOptions options, Collection<Object> map) {
        super("Text", map);
        this.options = options;
    }
}
