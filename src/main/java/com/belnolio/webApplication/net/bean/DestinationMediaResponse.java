package com.belnolio.webApplication.net.bean;

import java.util.List;

/**
 * Recommended videos and notes of a destination.
 */
public class DestinationMediaResponse {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /**
     * contentType "VIDEO" is a video; anything else is a note opened by articleId.
     */
    public static class Record {
        private List<String> coverUrls;
        private String contentText;
        private String contentType;
        private String videoUrl;
        private String videoCoverUrl;
        private String articleId;

        public List<String> getCoverUrls() {
            return coverUrls;
        }

        public String getContentText() {
            return contentText;
        }

        public String getContentType() {
            return contentType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getArticleId() {
            return articleId;
        }
    }
}
