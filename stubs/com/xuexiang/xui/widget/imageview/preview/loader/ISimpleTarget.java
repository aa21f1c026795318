// Stand-in for XUI's ISimpleTarget (no reachable registry serves XUI): told when an image load finishes.
package com.xuexiang.xui.widget.imageview.preview.loader;

import android.graphics.drawable.Drawable;

public interface ISimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
