/*
 * Read-only response bean for an order being written off: product name and cover, use date, QR
 * code, order number, and price and count as strings, an order-type dict, a notice list and a list
 * of recommended items.
 */
package com.belnolio.webApplication.net.bean;

import java.util.List;

public class WriteOffRespBean {

    private String useDate;
    private String pname;
    private String pcover;
    private String qrCode;
    private String orderNo;
    /**
     * Price and number are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String price;
    private String number;
    private ValueKeyDict orderType;
    /**
     * Both lists stay null, not empty, when nothing fills them, so callers check for null before
     * iterating.
     */
    private List<ValueNameDict> noticeList;
    private List<RecommendItem> recomList;

    public String getOrderNo() {
        return orderNo;
    }

    public ValueKeyDict getOrderType() {
        return orderType;
    }

    public String getPcover() {
        return pcover;
    }

    public String getPname() {
        return pname;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getQrCode() {
        return qrCode;
    }


    public List<ValueNameDict> getNoticeList() {
        return noticeList;
    }

    public List<RecommendItem> getRecomList() {
        return recomList;
    }

    /**
     * Static nested class, so an instance needs no enclosing WriteOffRespBean; each one describes
     * a recommended item with a name, tag, new and old price, image URL, POI id and a POI type
     * dict.
     */
    public static class RecommendItem {

        private String recomName;
        private String recomTag;
        private String newPrice;
        private String oldPrice;

        private String imgUrl;

        private String poiId;

        private ValueKeyDict poiType;

        public ValueKeyDict getPoiType() {
            return poiType;
        }

        public String getRecomName() {
            return recomName;
        }

        public String getRecomTag() {
            return recomTag;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPoiId() {
            return poiId;
        }
    }
}
