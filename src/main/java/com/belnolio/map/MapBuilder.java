/*
 * Holds one process-wide map type, AMap unless init replaces it, which getMapType reads back.
 */
package com.belnolio.map;

public class MapBuilder {
    public enum MapType {
        AMap
    }

    private static MapType sMapType = MapType.AMap;

    public static void init(MapType type) {
        sMapType = type;
    }

    public static MapType getMapType() {
        return sMapType;
    }
}
