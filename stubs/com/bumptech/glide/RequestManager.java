// Stand-in for Glide (no reachable registry serves it): creates requests for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }
}
