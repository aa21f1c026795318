// Stand-in for the AMap map SDK (no reachable registry serves it): the text, style and place a map label is added with.
package com.amap.api.maps.model;

public final class TextOptions {
    String text;
    int fontColor = 0xFF000000;
    int fontSize = 20;
    int backgroundColor = 0xFFFFFFFF;
    float rotate;
    LatLng position;

    public TextOptions() {
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TextOptions rotate(float degrees) {
        this.rotate = degrees;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
