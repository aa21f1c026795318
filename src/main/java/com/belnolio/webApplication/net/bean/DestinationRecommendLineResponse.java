/*
 * Models one recommendation entry that pairs a product with a subject, held as the nested Product
 * and Subject objects shown in the sample payload. Every price in Product is a String, so a value
 * such as "7799.0" must be parsed before any arithmetic, whereas ProductListResponse keeps its
 * prices as doubles. Both nested classes are static, so they can be created and filled without an
 * outer instance.
 */
package com.belnolio.webApplication.net.bean;

public class DestinationRecommendLineResponse {

    /**
     * recomProduct : {"floatingPrice":false,"marketPrice":"0.0","priceUnit":"XXX","productId":"v123456","productName":"测试产品","productType":"lineProduct","productTypeId":"LineProduct","salePrice":"7799.0","stdId":"V42463189","supplierProductId":"V42463189"}
     * subject : {"subjectId":"123","subjectName":"测试主题"}
     */

    private Product recomProduct;
    /**
     * Either field stays null when the payload leaves out its object, so callers null-check
     * getRecomProduct and getSubject before reading nested values.
     */
    private Subject subject;

    public Product getRecomProduct() {
        return recomProduct;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setRecomProduct(Product recomProduct) {
        this.recomProduct = recomProduct;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    /**
     * Holds the product half of the entry; besides the sampled keys it has coverUrl, poiId and
     * poiType, which stay null whenever the payload lacks them.
     */
    public static class Product {
        /**
         * floatingPrice : false
         * marketPrice : 0.0
         * priceUnit : XXX
         * productId : v123456
         * productName : 测试产品
         * productType : lineProduct
         * productTypeId : LineProduct
         * salePrice : 7799.0
         * stdId : V42463189
         * supplierProductId : V42463189
         */

        private String coverUrl;
        /**
         * Primitive boolean, so a missing key reads as false, the same as an explicit false.
         */
        private boolean floatingPrice;
        /**
         * Kept as text: the sample "0.0" needs Double.parseDouble or BigDecimal before it can be
         * compared with salePrice, and parsing throws NumberFormatException on empty or
         * non-numeric text.
         */
        private String marketPrice;
        private String priceUnit;
        private String productId;
        private String productName;
        /**
         * Stored apart from productType; in the sample the two differ only in case ("LineProduct"
         * against "lineProduct"), so string comparisons between them must respect case.
         */
        private String productTypeId;

        private String productType;

        private String poiId;
        private String poiType;

        private String salePrice;
        private String stdId;
        private String supplierProductId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public boolean isFloatingPrice() {
            return floatingPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductTypeId() {
            return productTypeId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStdId() {
            return stdId;
        }

        public String getSupplierProductId() {
            return supplierProductId;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setFloatingPrice(boolean floatingPrice) {
            this.floatingPrice = floatingPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getPoiId() {
            return poiId;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public String getPoiType() {
            return poiType;
        }

        public void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductTypeId(String productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setStdId(String stdId) {
            this.stdId = stdId;
        }

        public void setSupplierProductId(String supplierProductId) {
            this.supplierProductId = supplierProductId;
        }
    }

    /**
     * Holds the subject half of the entry; besides the sampled subjectId and subjectName it keeps
     * two image URLs that are null when absent. subjectId is a String here, while
     * DestinationResponse.ThemeVenue stores its subjectId as an int.
     */
    public static class Subject {
        /**
         * subjectId : 123
         * subjectName : 测试主题
         */

        private String backgroundImgUrl;
        private String imageUrl;
        private String subjectId;
        private String subjectName;

        public void setBackgroundImgUrl(String backgroundImgUrl) {
            this.backgroundImgUrl = backgroundImgUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
