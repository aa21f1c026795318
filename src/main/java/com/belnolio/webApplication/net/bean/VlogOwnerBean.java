package com.belnolio.webApplication.net.bean;

/**
 * One of the user's made vlogs. status: "1" being made, "2" ready, "3" failed. videoDuration is
 * in seconds. taskId and percent are local download state.
 */
public class VlogOwnerBean {
    private String videoId;
    private String videoUrl;
    private String videoName;
    private String videoImg;
    private String gmtCreate;
    private String videoDuration;
    private String status;
    private long taskId;
    private int percent;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getStatus() {
        return status;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
