/*
 * Mutable product record that ties a journey template, POI and standard product to a day number
 * and the seller products under it.
 */
package com.belnolio.webApplication.net.bean.experience

/**
 * Every field is nullable: the strings start empty and the seller product list starts null.
 */
class ProductBean {
    //模板标识
    var journeyTemplateId: String? = ""

    //标识
    var id: String? = ""

    //poi标识
    var poiPoolId: String? = ""

    //产品类型
    var productType: String? = ""

    //产品标识
    var stdId: String? = ""

    //产品名称
    var stdName: String? = ""

    //几天的
    var dayNum: String? = ""

    //卖家商品的ID
    var supplierProductIds: ArrayList<SupplierProductIdBean>? = null

}
