/*
 * Read-only view of one note or article in a list, extending StaggeredModel; the fields are
 * private with no setters, so values come only from reflection-based deserialization. Counts,
 * times and the hasVideo flag are Strings and must be parsed before arithmetic or boolean checks.
 */
package com.belnolio.webApplication.net.bean;

import com.belnolio.webApplication.adapter.StaggeredModel;

import java.util.ArrayList;
import java.util.List;

public class NoteListResponse extends StaggeredModel {
    /**
     * Typed Object, so it holds whatever shape the payload gives; callers check the runtime type
     * before casting.
     */
    private Object additional;
    private String articleId;
    private String authorIconUrl;
    private String authorId;
    private String authorNick;
    private String collectCount;
    private String commentCount;
    private String content;
    private String contentWithoutemoji;
    private List<String> coverImages;
    private String gmtCreate;
    /**
     * A String rather than a boolean, so its text has to be compared; the accepted values are not
     * fixed in this class.
     */
    private String hasVideo;
    private String likeCount;
    private String poiId;
    private String publishTime;
    private String readCount;
    private String shareCount;
    private String tagList;
    private String title;
    private String updateTime;
    private String videoUrl;

    public Object getAdditional() {
        return additional;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getAuthorIconUrl() {
        return authorIconUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorNick() {
        return authorNick;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentWithoutemoji() {
        return contentWithoutemoji;
    }

    public List<String> getCoverImages() {
        // A null list yields a new empty ArrayList on every call, so callers can iterate without a
        // null check, but items added to that returned list are not kept in the bean.
        return (coverImages == null) ? new ArrayList<String>() : coverImages;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
