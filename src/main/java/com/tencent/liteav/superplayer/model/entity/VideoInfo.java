/*
 * Plain record of one video's file id, cover, name, duration, size and creation time.
 */
package com.tencent.liteav.superplayer.model.entity;

/**
 * 封面，文件名，时长，大小等信息
 */
public class VideoInfo {
    public String fileId;
    public String coverUrl;
    public String name;
    public int    duration;
    public int    size;
    public long   createTime;
}
