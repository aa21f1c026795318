/*
 * Describes a destination with its media URLs, an enable flag and a list of ThemeVenue subjects.
 * It is Serializable together with its nested ThemeVenue type, so the whole object, list included,
 * can go through Java serialization as long as the list implementation is serializable too. clone
 * yields a shallow copy of the fields.
 */
package com.belnolio.webApplication.net.bean;

import java.io.Serializable;
import java.util.List;

public class DestinationResponse implements Cloneable, Serializable {
    /**
     * backgroundImgUrl : https://xxxx.jpg
     * introduce :
     * enable : true
     * destinationId : 23446547
     * destinationName : 旅游目的地名称
     * subjectList : [{"imageUrl":"https://xxxx.jpg","subjectId":12345566,"subjectName":"旅游主题名称"}]
     */

    private String backgroundImgUrl;
    private String introduce;
    /**
     * Primitive, so it reads false when the payload has no enable key.
     */
    private boolean enable;
    private String destinationId;
    private String destinationName;
    /**
     * imageUrl : https://xxxx.jpg
     * subjectId : 12345566
     * subjectName : 旅游主题名称
     */

    private List<ThemeVenue> subjectList;
    private String videoCoverUrl;

    private String videoUrl;

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSubjectList(List<ThemeVenue> subjectList) {
        this.subjectList = subjectList;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public boolean isEnable() {
        return enable;
    }

    public List<ThemeVenue> getSubjectList() {
        return subjectList;
    }

    /**
     * Only subjectName has a setter; imageUrl and subjectId are private with no other writer in
     * this class, so they are filled only by reflection-based deserialization.
     */
    public static class ThemeVenue implements Serializable {
        private String imageUrl;
        private int subjectId;
        private String subjectName;


        public String getImageUrl() {
            return imageUrl;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }

    /**
     * Because the class implements Cloneable, super.clone() does not throw here; the copy shares
     * the same subjectList instance, so adding to or removing from the copy's list changes the
     * original's list as well.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
