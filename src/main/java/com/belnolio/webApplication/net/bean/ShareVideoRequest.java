package com.belnolio.webApplication.net.bean;

public class ShareVideoRequest {
    private String videoId;

    public ShareVideoRequest(String videoId) {
        this.videoId = videoId;
    }
}
