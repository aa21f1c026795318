/*
 * Carries the optional string fields a request body may need: ids for a journey template, a video,
 * a dsp and an uninteresting dsp, an order and a message, plus an OSS URL, a video name and a read
 * flag. A field left unset stays null.
 */
package com.belnolio.comon.net;

/**
 * Shared request body; each call sets only the fields it needs and the rest stay null.
 */
public class BaseRequest {
    /**
     * journeyTemplateId, videoId and videoName have setters but no getters, so code can write them
     * but not read them back.
     */
    private String journeyTemplateId;
    private String videoId;
    private String videoName;
    private String dspId;
    private String uninterestedDspId;
    private String orderId;
    private String ossUrl;
    /**
     * Kept as text rather than a boolean, so an unset value (null), "1" and any other value stay
     * distinct.
     */
    private String isRead;
    private String msgId;

    public void setJourneyTemplateId(String journeyTemplateId) {
        this.journeyTemplateId = journeyTemplateId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getDspId() {
        return dspId;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public String getUninterestedDspId() {
        return uninterestedDspId;
    }

    public void setUninterestedDspId(String uninterestedDspId) {
        this.uninterestedDspId = uninterestedDspId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    /**
     * "1" marks a message read. Kotlin sees this pair as the property isRead.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
