/*
 * Callback for a video-list request that receives either the resulting list or an integer failure
 * code.
 */
package com.tencent.liteav.superplayer.model;

import com.tencent.liteav.superplayer.model.entity.VideoInfo;

import java.util.List;

public interface GetVideoInfoListListener {
    
    void onGetVideoInfoList(List<VideoInfo> videoInfoList);
    
    void onFail(int code);
}
