package com.belnolio.webApplication.net.bean.experience

import com.belnolio.map.LatLngWrapper

/**
 * Besides isPlayAudios, every field is nullable; strings start empty, so handle both null and
 * empty. checked uses "0"/"1".
 */
class PoiBean {
    //是否是点击的播放
    var isPlayAudios: Boolean = false

    //几天的
    var dayNum: String? = ""

    //标识
    var id: String? = ""

    //poi标识
    var poiPoolId: String? = ""

    //POI类型
    var poiTypeId: String? = ""

    //poi类型名称
    var icon: String? = ""

    //封面
    var coverUrl: String? = ""

    //语言介绍
    var audios: String? = ""

    //游玩时长
    var duration: String? = ""

    //游玩时长
    var suggestTime: String? = ""

    //开园时间
    var openTime: String? = ""

    //商品
    var goodsList: ArrayList<SupplierProductIdBean>? = null

    //高度
    var altitude: String? = ""

    //poi名称
    var name: String? = ""

    //是否参与游玩 0不选中 1选中
    var checked: String? = ""

    // POI 类型的 icon
    var typeIconUrl: String? = ""

    // POI 的经纬度
    var latLng: LatLngWrapper? = null

}
