// Stand-in for Material AppBarLayout (no reachable registry serves it): a vertical LinearLayout that can be collapsed and expanded.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Expanded shows the bar in place; collapsed moves it up out of sight by its own height. */
    public void setExpanded(boolean expanded, boolean animate) {
        float translation = expanded ? 0f : -getHeight();
        if (animate) {
            animate().translationY(translation);
        } else {
            setTranslationY(translation);
        }
    }
}
