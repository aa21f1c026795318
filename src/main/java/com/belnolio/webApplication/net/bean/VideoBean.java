package com.belnolio.webApplication.net.bean;

public class VideoBean {
    private String videoUrl;
    private String videoCover;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
