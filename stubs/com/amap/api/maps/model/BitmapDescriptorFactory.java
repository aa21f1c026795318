// Stand-in for the AMap map SDK (no reachable registry serves it): makes icons from bitmaps and drawable resources.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.MapsInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Returns null for a null bitmap.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /**
     * Decodes the resource with the context the map SDK was initialized with (MapsInitializer or
     * the first map view). Returns null when there is no such context or the resource is not a
     * bitmap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = MapsInitializer.getContext();
        if (context == null) {
            return null;
        }
        return fromBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
