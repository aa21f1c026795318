/*
 * Request body holding only a destination id, fixed at construction with no accessors.
 */
package com.belnolio.webApplication.net.bean;

public class DestinationTabListRequest {
    private String destId;


    public DestinationTabListRequest(String destId) {
        this.destId = destId;
    }
}
