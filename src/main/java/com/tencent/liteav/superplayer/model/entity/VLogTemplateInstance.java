package com.tencent.liteav.superplayer.model.entity;

/**
 * One slot of a vlog template. type "1" takes a video, anything else a picture. width and height
 * are pixels, duration seconds, all as text. materialUrl is the uploaded file that fills it.
 */
public class VLogTemplateInstance {
    private String type;
    private String width;
    private String height;
    private String duration;
    private String materialUrl;

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getDuration() {
        return duration;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }
}
