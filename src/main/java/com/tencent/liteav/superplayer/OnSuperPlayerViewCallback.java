package com.tencent.liteav.superplayer;

/**
 * Callbacks from the player view for screen mode, errors and playback state.
 */
public interface OnSuperPlayerViewCallback {
    //开始全屏播放
    void onStartFullScreenPlay();
    //停止全屏
    void onStopFullScreenPlay();
    //关闭小窗
    void onClickFloatCloseBtn();
    //小化窗口播放
    void onStartFloatWindowPlay();
    //点击返回（小窗口状态）
    void onClickSmallReturnBtn();
    //播放出错
    void onError(int errCode);
    //播放结束
    void onPlayEnd();
    //播放中
    void onPlaying();
}
