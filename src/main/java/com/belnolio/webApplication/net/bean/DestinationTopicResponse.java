/*
 * Represents a hot topic with its popularity figures and a list of Content items such as videos.
 * All counts are Strings, so they are shown or parsed as text, and getContentList returns the
 * field directly, which is null when the payload has no contentList.
 */
package com.belnolio.webApplication.net.bean;

import java.util.List;

public class DestinationTopicResponse {

    /**
     * topicName : 跟着贝克汉姆去迪拜
     * hotVal : 8788
     * hotValUnit : 10W+
     * contentList : [{"contentType":"VIDEO","authorNick":"《贝克汉姆：迪拜迪拜迪拜》","contentText":"","avatar":"https://xxxx.jpg","coverUrl":"https://xxxx.jpg"}]
     */

    private String topicName;
    /**
     * Not part of the sample payload; it stays null unless the server sends it.
     */
    private String subjectCnt;
    /**
     * hotVal and hotValUnit arrive as two separate strings, as in the sample's 8788 and "10W+";
     * nothing here joins them, so any display text is built by the caller.
     */
    private String hotVal;
    private String hotValUnit;
    /**
     * contentType : VIDEO
     * authorNick : 《贝克汉姆：迪拜迪拜迪拜》
     * contentText :
     * avatar : https://xxxx.jpg
     * coverUrl : https://xxxx.jpg
     */

    private List<Content> contentList;


    public String getSubjectCnt() {
        return subjectCnt;
    }

    public void setSubjectCnt(String subjectCnt) {
        this.subjectCnt = subjectCnt;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getHotVal() {
        return hotVal;
    }

    public void setHotVal(String hotVal) {
        this.hotVal = hotVal;
    }

    public String getHotValUnit() {
        return hotValUnit;
    }

    public void setHotValUnit(String hotValUnit) {
        this.hotValUnit = hotValUnit;
    }

    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    /**
     * One item in the topic feed; contentType is a free string ("VIDEO" in the sample), and
     * videoUrl and videoCoverUrl sit beside the general coverUrl, each null when absent.
     */
    public static class Content {
        private String contentType;
        private String authorNick;
        private String contentText;
        private String avatar;
        private String videoUrl;
        private String videoCoverUrl;


        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        /**
         * Declared after the methods, which has no effect on how the field is read or written; it
         * pairs with getCoverUrl and setCoverUrl below.
         */
        private String coverUrl;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getAuthorNick() {
            return authorNick;
        }

        public void setAuthorNick(String authorNick) {
            this.authorNick = authorNick;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContentText() {
            return contentText;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
