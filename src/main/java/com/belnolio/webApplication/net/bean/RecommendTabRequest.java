/*
 * Request body carrying a destination id as a long, set only at construction.
 */
package com.belnolio.webApplication.net.bean;

public class RecommendTabRequest {
    private long destinationId;

    public RecommendTabRequest(long destinationId) {
        this.destinationId = destinationId;
    }
}
