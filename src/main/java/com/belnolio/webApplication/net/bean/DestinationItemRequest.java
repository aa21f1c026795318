package com.belnolio.webApplication.net.bean;

public class DestinationItemRequest {
    private String destId;
    private String scene;
    private String channel;

    public DestinationItemRequest(String destId, String scene, String channel) {
        this.destId = destId;
        this.scene = scene;
        this.channel = channel;
    }
}
