package com.belnolio.webApplication.net.bean;

import java.util.List;

public class GoodListBean {
    private List<GoodsSupplierProductBean> supplierProducts;

    public List<GoodsSupplierProductBean> getSupplierProducts() {
        return supplierProducts;
    }
}
