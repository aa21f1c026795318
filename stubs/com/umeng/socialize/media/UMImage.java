// Stand-in for Umeng share UMImage (no reachable registry serves it): an image given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
