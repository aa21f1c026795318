/*
 * Serializable bundle of appearance settings for the landscape player, built by chaining setters,
 * since each setter returns the same instance. Every int field starts at -1 and the full-screen
 * flag starts at false, and these defaults hold until the matching setter is called.
 */
package com.tencent.liteav.superplayer.model;

import java.io.Serializable;

public class LandscapePlayerModel implements Serializable {
    /**
     * -1 is the default here and for the next four int fields, and no setter checks its argument,
     * so any int, including -1, can be stored.
     */
    private int    titleBgRes           = -1;
    private int    backColor            = -1;
    private int    replayIcon           = -1;
    private int    progressColor        = -1;
    private int    progressThumb        = -1;
    /**
     * Defaults to false, unlike the -1 default of the int fields above.
     */
    private boolean showFullScreen      = false;

    public int getTitleBgRes() {
        return titleBgRes;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * LandscapePlayerModel().setTitleBgRes(r).setBackColor(c) leaves the other three ints at -1.
     */
    public LandscapePlayerModel setTitleBgRes(int titleBgRes) {
        this.titleBgRes = titleBgRes;
        return this;
    }

    public int getBackColor() {
        return backColor;
    }

    public LandscapePlayerModel setBackColor(int backColor) {
        this.backColor = backColor;
        return this;
    }

    public int getReplayIcon() {
        return replayIcon;
    }

    public LandscapePlayerModel setReplayIcon(int replayIcon) {
        this.replayIcon = replayIcon;
        return this;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public LandscapePlayerModel setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public int getProgressThumb() {
        return progressThumb;
    }

    public LandscapePlayerModel setProgressThumb(int progressThumb) {
        this.progressThumb = progressThumb;
        return this;
    }

    public boolean isShowFullScreen() {
        return showFullScreen;
    }

    public LandscapePlayerModel setShowFullScreen(boolean showFullScreen) {
        this.showFullScreen = showFullScreen;
        return this;
    }

}
