// Stand-in for Glide (no reachable registry serves it): an image request answered with a non-2xx HTTP status.
package com.bumptech.glide.load;

import java.io.IOException;

public final class HttpException extends IOException {

    private final int statusCode;

    public HttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
