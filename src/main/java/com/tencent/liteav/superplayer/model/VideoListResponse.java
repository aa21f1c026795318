/*
 * Serializable holder for one video entry: its URL, title, cover, full-screen permission and three
 * recommendation lists. Three nested classes, for products, points of interest and DSP items,
 * implement IRecommend, so a caller can read title, id, cover and type the same way for each. Each
 * getType returns the PRODUCT_TYPE constant fixed for its class. Only the video URL is set by the
 * constructor, and every other field keeps its default until its setter runs.
 */
package com.tencent.liteav.superplayer.model;

import java.io.Serializable;
import java.util.List;

public class VideoListResponse implements Serializable {
    /**
     * String codes returned by getType: RecommendPOI returns "1", RecommendDSP "2" and
     * RecommendProduct "3".
     */
    public final static String PRODUCT_TYPE_POI = "1";
    public final static String PRODUCT_TYPE_DSP = "2";
    public final static String PRODUCT_TYPE_PRODUCT = "3";
    private String articleId;

    private String videoUrl;

    private String videoTitle;

    private String videoCoverUrl;

    /**
     * The only field given a non-null default; it stays true until setCanFullScreen(false) is
     * called.
     */
    private boolean canFullScreen = true;

    private List<RecommendProduct> recProductList;

    /**
     * Free-form string with no setter check; nothing here ties it to the PRODUCT_TYPE constants or
     * to which of the three lists is filled.
     */
    private String recommendType;

    private List<RecommendPOI> recPoiList;

    private List<RecommendDSP> recDspList;

    /**
     * Sets only the URL, so the title, cover, recommendType and all three list getters return
     * null, not empty values, until their setters are called.
     */
    public VideoListResponse(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    /**
     * Replaces the URL given to the constructor; null is accepted without a check.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCanFullScreen(boolean canFullScreen) {
        this.canFullScreen = canFullScreen;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRecProductList.
     */
    public void setRecProductList(List<RecommendProduct> recProductList) {
        this.recProductList = recProductList;
    }

    public void setRecPoiList(List<RecommendPOI> recPoiList) {
        this.recPoiList = recPoiList;
    }

    public void setRecDspList(List<RecommendDSP> recDspList) {
        this.recDspList = recDspList;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public boolean isCanFullScreen() {
        return canFullScreen;
    }

    public List<RecommendProduct> getRecProductList() {
        return recProductList;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public List<RecommendPOI> getRecPoiList() {
        return recPoiList;
    }

    public List<RecommendDSP> getRecDspList() {
        return recDspList;
    }

    /**
     * Product recommendation: getId and getTitle map to productId and productTitle, while the poi
     * and supplier fields are reachable only through their own getters.
     */
    public static class RecommendProduct implements IRecommend{
        private String poiId ;

        private String poiType ;

        private String productId ;

        private String productType ;

        private String productTitle ;

        private String supplierProductId ;

        public String getPoiId() {
            return poiId;
        }

        public String getPoiType() {
            return poiType;
        }

        public String getProductType() {
            return productType;
        }

        public String getSupplierProductId() {
            return supplierProductId;
        }

        @Override
        public String getTitle() {
            return this.productTitle;
        }

        @Override
        public String getId() {
            return this.productId;
        }

        /**
         * Products carry no cover field, so this always returns null, and code reading covers
         * through IRecommend has to handle null.
         */
        @Override
        public String getCoverUrl() {
            return null;
        }

        @Override
        public String getType() {
            // Returns the fixed product code, not the productType field, which stays readable
            // through getProductType.
            return PRODUCT_TYPE_PRODUCT;
        }
    }

    /**
     * POI recommendation: getId returns poiId and getType returns "1" whatever poiType holds.
     */
    public static class RecommendPOI implements IRecommend{
        private String poiType;

        private String poiId;

        private String poiTitle;

        public String getPoiType() {
            return poiType;
        }

        @Override
        public String getTitle() {
            return this.poiTitle;
        }

        @Override
        public String getId() {
            return this.poiId;
        }

        @Override
        public String getCoverUrl() {
            return null;
        }

        @Override
        public String getType() {
            return PRODUCT_TYPE_POI;
        }
    }

    /**
     * DSP recommendation, and the only IRecommend here whose getCoverUrl returns a stored value.
     */
    public static class RecommendDSP implements IRecommend{
        private String dspTitle ;
        private String dspId;
        private String dspCoverUrl;

        @Override
        public String getTitle() {
            return this.dspTitle;
        }

        @Override
        public String getId() {
            return this.dspId;
        }

        @Override
        public String getCoverUrl() {
            return this.dspCoverUrl;
        }

        @Override
        public String getType() {
            return PRODUCT_TYPE_DSP;
        }
    }

    /**
     * Common view over the three recommendation kinds, letting code read mixed entries by title,
     * id, cover and type without casting.
     */
    public interface IRecommend {
        String getTitle();

        String getId();

        String getCoverUrl();

        String getType();
    }
}
