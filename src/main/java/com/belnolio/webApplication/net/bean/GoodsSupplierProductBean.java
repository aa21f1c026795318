package com.belnolio.webApplication.net.bean;

import com.belnolio.webApplication.net.bean.experience.CodeBean;

import java.util.List;

/**
 * A bought product at a POI. checkCode holds its redemption codes.
 */
public class GoodsSupplierProductBean {
    private String supplierProductId;
    private String supplierProductName;
    private String openTime;
    private String quantity;
    private String coverUrl;
    private String typeIconUrl;
    private String usedType;
    private String usedTypeName;
    private String productType;
    private String poiId;
    private String poiType;
    private List<CodeBean> checkCode;

    public String getSupplierProductId() {
        return supplierProductId;
    }

    public String getSupplierProductName() {
        return supplierProductName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public String getUsedType() {
        return usedType;
    }

    public String getUsedTypeName() {
        return usedTypeName;
    }

    public String getProductType() {
        return productType;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPoiType() {
        return poiType;
    }

    public List<CodeBean> getCheckCode() {
        return checkCode;
    }
}
