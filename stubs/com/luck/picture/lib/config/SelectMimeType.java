// Stand-in for PictureSelector (no reachable registry serves it): the media kinds a query can ask for.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    /** Images and videos. */
    public static final int TYPE_ALL = 0;

    private SelectMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }
}
