package com.belnolio.webApplication.net.bean.experience

/**
 * Limits and prices are Strings, so parse them before comparing or doing arithmetic.
 */
class SupplierProductIdBean {
    //卖家商品的ID
    var supplierProductId: String? = ""

    //卖家商品的名称
    var supplierProductTitle: String? = ""

    //诉求最小值
    var leastVal: String? = ""

    //最大值
    var maxVal: String? = ""

    //市场价
    var marketPrice: String? = ""

    //DSP上的价格
    var dspPrice: String? = ""

    //游玩时长
    var openTime: String? = ""

    //围脖
    var poiId: String? = ""

    //围脖类型
    var poiType: String? = ""

    //产品类型
    var productType: String? = ""

    //产品ID
    var productId: String? = ""

    var coverUrl:String? = ""

    //是否参与游玩 0不选中 1选中
    var checked: String? = ""

    /**
     * Also a String, empty by default, so parse it before counting.
     */
    var quantity:String? = ""

    // 验证码信息
    var voucherInfoResponse: CheckCodeBean? = null

    /**
     * Same usedType/usedTypeName pair as CodeBean, held here at goods level.
     */
    var usedType: String? = ""

    var usedTypeName: String? = ""

    // 商品图标的 URL
    var typeIconUrl: String? = ""
}
