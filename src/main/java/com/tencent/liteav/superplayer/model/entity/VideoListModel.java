/*
 * Titled, icon-tagged group of VideoModel entries, kept in the order they are added.
 */
package com.tencent.liteav.superplayer.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表的Model
 */
public class VideoListModel {
    // 视频列表的标题
    public String title;
    // 视频列表的图标
    public String icon;
    // 视频列表内的视频对象
    public List<VideoModel> videoModelList = new ArrayList<>();

    /**
     * Appends with no null or duplicate check; the list starts empty, not null.
     */
    public void addVideoModel(VideoModel model) {
        videoModelList.add(model);
    }
}
