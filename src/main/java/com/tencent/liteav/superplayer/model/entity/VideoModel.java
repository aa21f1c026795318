package com.tencent.liteav.superplayer.model.entity;

/**
 * 视频对象: an entry of VideoListModel.
 */
public class VideoModel {
}
