/*
 * Describes one menu button through chained setters, each of which returns the item so that calls
 * can be strung together. The package-private getters read the values back. Resource ids are kept
 * as ints and are turned into drawables only on request, using the context given at construction.
 */
package com.belnolio.comon.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * 侧滑菜单中的一项：背景、图标、文字及尺寸（px）
 */
public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int image;
    private String text;
    /**
     * Black unless setTextColor is called; textSize stays 0 when it is never set.
     */
    private int textColor = Color.BLACK;
    private int textSize;
    /**
     * Width and height default to the layout param constants WRAP_CONTENT (-2) and MATCH_PARENT
     * (-1), not to pixel sizes.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** A drawable resource id. */
    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    /** A drawable resource id. */
    public SwipeMenuItem setImage(int resId) {
        this.image = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** In sp. */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Drawable getBackground() {
        // A zero id means nothing was set, so null is returned instead of looking up a resource.
        return background != 0 ? context.getDrawable(background) : null;
    }

    Drawable getImage() {
        return image != 0 ? context.getDrawable(image) : null;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getTextSize() {
        return textSize;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
