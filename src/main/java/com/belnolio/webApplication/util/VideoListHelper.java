/*
 * Holds one process-wide video list in a single instance: the fetcher calls setVideoList, and
 * readers get that same list object back, or null until it is set.
 */
package com.belnolio.webApplication.util;

import com.tencent.liteav.superplayer.model.VideoListResponse;

import java.util.ArrayList;

/**
 * Hands the video page the splash fetched to the video tab.
 */
public class VideoListHelper {

    private static final VideoListHelper INSTANCE = new VideoListHelper();

    private ArrayList<VideoListResponse> videoList;

    public static VideoListHelper getInstance() {
        return INSTANCE;
    }

    public ArrayList<VideoListResponse> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<VideoListResponse> videoList) {
        this.videoList = videoList;
    }
}
