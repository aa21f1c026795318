/*
 * Describes one tab on a destination page, with its name, ids, images and a destPageTabType string
 * whose known values are the TAB_TYPE constants.
 */
package com.belnolio.webApplication.net.bean;

public class DestinationTabListResponse {
    /**
     * Constant names and string values differ, e.g. TAB_TYPE_LINE is "RECOM_ROUTE", matching the
     * sample destPageTabType; compare with equals against these values, since parsed strings are
     * not the same instances as the constants.
     */
    public static final String TAB_TYPE_BANNER = "BANNER";//顶部banner
    public static final String TAB_TYPE_HOT_TOPIC = "HOT_TOPIC";//热门话题
    public static final String TAB_TYPE_VIDEO = "RECOM_VIDEO";//精彩视频
    public static final String TAB_TYPE_NOTE = "RECOM_NOTES";//超值旅游攻略
    public static final String TAB_TYPE_LINE = "RECOM_ROUTE";//跨国/国内经典路线
    public static final String TAB_TYPE_RECOM_LIST = "MAY_LIKE";//猜你喜欢

    /**
     * backgroundImageUrl : https://xxxx.jpg
     * tabName : 营地
     * destinationId : 23446547
     * destPageTabType : RECOM_ROUTE
     * tabId : 23446547
     * imageUrl : https://xxxx.jpg
     */

    private String backgroundImageUrl;
    private String tabName;
    private String destinationId;
    /**
     * Raw string, not an enum, so a type the constants do not list simply matches none of them
     * instead of failing to parse.
     */
    private String destPageTabType;
    private String tabId;
    private String imageUrl;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestPageTabType() {
        return destPageTabType;
    }

    public void setDestPageTabType(String destPageTabType) {
        this.destPageTabType = destPageTabType;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
