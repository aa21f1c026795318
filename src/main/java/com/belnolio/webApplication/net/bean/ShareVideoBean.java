/*
 * Holds the share data for a video: title, cover image, several target URLs and mini-app id and
 * paths. It implements Serializable so it can go through Java serialization, and every field is a
 * String with a matching getter and setter, null until set.
 */
package com.belnolio.webApplication.net.bean;

import java.io.Serializable;

public class ShareVideoBean implements Serializable {

    /**
     * coverUrl :
     * miniAppId :
     * miniAppPath :
     * miniAppPathWithParam :
     * qqwebUrl :
     * title :
     */

    private String compatibleWebUrl;
    private String coverUrl;
    private String miniAppId;
    private String miniAppPath;
    /**
     * miniAppPath and miniAppPathWithParam are stored independently; nothing here derives one from
     * the other, so each has to be set on its own.
     */
    private String miniAppPathWithParam;
    private String qqwebUrl;
    private String title;

    public String getCompatibleWebUrl() {
        return compatibleWebUrl;
    }

    public void setCompatibleWebUrl(String compatibleWebUrl) {
        this.compatibleWebUrl = compatibleWebUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getMiniAppPath() {
        return miniAppPath;
    }

    public void setMiniAppPath(String miniAppPath) {
        this.miniAppPath = miniAppPath;
    }

    public String getMiniAppPathWithParam() {
        return miniAppPathWithParam;
    }

    public void setMiniAppPathWithParam(String miniAppPathWithParam) {
        this.miniAppPathWithParam = miniAppPathWithParam;
    }

    public String getQqwebUrl() {
        return qqwebUrl;
    }

    public void setQqwebUrl(String qqwebUrl) {
        this.qqwebUrl = qqwebUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
