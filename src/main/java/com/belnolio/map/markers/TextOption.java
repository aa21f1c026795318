/*
 * Value holder describing a text label on the map: position, text, colours, text size and
 * rotation. Every setter except setRotate returns this for chaining; unset colours and sizes stay
 * 0 and the position and text stay null.
 */
package com.belnolio.map.markers;

import com.belnolio.map.Location;

public class TextOption {
    private Location position;
    private int textColor;
    private int textSize;
    private int backgroundColor;
    private String text;
    private float rotate;

    public Location getPosition() {
        return this.position;
    }

    public TextOption setPosition(Location position) {
        this.position = position;
        return this;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public TextOption setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public TextOption setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public TextOption setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public TextOption setText(String text) {
        this.text = text;
        return this;
    }

    public float getRotate() {
        return rotate;
    }

    /**
     * Returns void, so a rotation must be set in a separate statement rather than inside a setter
     * chain.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
