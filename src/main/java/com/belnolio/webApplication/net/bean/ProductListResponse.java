/*
 * Describes one product card in a list, extending StaggeredModel, with cover, name, ids, type, POI
 * link and prices. Unlike DestinationRecommendLineResponse.Product, salePrice and marketPrice are
 * doubles, so a payload value such as 7799.0 becomes the number 7799.0 and a missing price reads
 * as 0.0.
 */
package com.belnolio.webApplication.net.bean;

import com.google.gson.annotations.Expose;
import com.belnolio.webApplication.adapter.StaggeredModel;

public class ProductListResponse extends StaggeredModel {
    /**
     * floatingPrice : false
     * marketPrice : 0.0
     * priceUnit : XXX
     * productId : v123456
     * productName : sdsad
     * productTypeId : LineProduct
     * salePrice : 7799.0
     * stdId : V42463189
     * supplierProductId : V42463189
     */

    private String coverUrl;
    /**
     * Primitive boolean, so an absent key reads as false.
     */
    private boolean floatingPrice;
    //  单位元
    @Expose(deserialize = false,serialize = false)
    private double marketPrice;
    private String priceUnit;
    private String productId;
    private String productName;
    private String productType;

    private String poiId;
    private String poiType;

    //  单位元
    private double salePrice;
    private String stdId;
    private String supplierProductId;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setFloatingPrice(boolean floatingPrice) {
        this.floatingPrice = floatingPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setStdId(String stdId) {
        this.stdId = stdId;
    }

    public void setSupplierProductId(String supplierProductId) {
        this.supplierProductId = supplierProductId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * A double suits display, but sums of several prices carry binary rounding error (0.1 + 0.2
     * gives 0.30000000000000004), so format totals to two decimals before showing them.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public boolean isFloatingPrice() {
        return floatingPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getStdId() {
        return stdId;
    }

    public String getSupplierProductId() {
        return supplierProductId;
    }
}
