package com.belnolio.webApplication.net.bean;

public class RecommendTabResponse {
    /**
     * typeId : RECOM_FORMULA
     * typeName : 精选海岛酒店
     * singlePage : true
     */

    //    RECOM_SHARK    鲨海推荐
    //    RECOM_FORMULA  精选海岛酒店
    //    RECOM_SUBJECT  主题推荐
    //    NEW_TYPE   新主题
    //    RECOMM_VIDEO   热门视频
    //    TRIAL_PACK  试心包
    //    VIEW_TRAVEL   赏旅行
    //    RECOM_DAY  赏日落
    //    RECOM_MUS  赏美食
    //    DEST_ENSEMBLE  目的地全集
    private String typeId;
    private String typeName;
    private String singlePageUrl;
    /**
     * A String, "true" in the sample, so compare its text: "true" and "TRUE" differ unless
     * compared ignoring case.
     */
    private String singlePage;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSinglePageUrl() {
        return singlePageUrl;
    }

    public String getSinglePage() {
        return singlePage;
    }
}
