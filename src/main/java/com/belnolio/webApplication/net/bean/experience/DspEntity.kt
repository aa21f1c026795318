package com.belnolio.webApplication.net.bean.experience

import com.belnolio.map.LatLngWrapper
import com.belnolio.webApplication.net.bean.PoiPairTraffic
import com.belnolio.webApplication.net.bean.Tag
import com.belnolio.webApplication.net.bean.VideoBean

/**
 * Plain string fields default to empty and are non-null; list and object fields default to null,
 * so check those before use.
 */
class DspEntity {
    //dsp标识
    var id: String = ""

    //dsp标题
    var dspName: String = ""

    //卖家ID
    var dspId: String = ""

    //dsp描述
    var dspDesc: String = ""

    //距离
    var distance: String = ""

    //语音简介
    var audioUrl: String = ""

    //行程天数
    var days: String = ""

    //开始日期
    var startDate: String = ""

    //结束日期
    var endDate: String = ""

    //起点
    var startAddress: String = ""

    //终点
    var endAddress: String = ""

    //封面
    var coverUrl: String = ""

    //地址
    var addressList: ArrayList<String>? = null

    //一日游 试玩图片
    var picUrls: ArrayList<String>? = null

    //单一或者联票 试玩 视频
    var video: VideoBean? = null

    //订单ID
    var orderId: String = ""

    //模板ID
    var journeyTemplateId: String = ""

    //路线集合
    var poiPairTraffic: ArrayList<PoiPairTraffic>? = null

    //产品列表
    var recommendProductList: ArrayList<ProductBean>? = null

    //poi列表
    var recommendPoiList: ArrayList<PoiBean>? = null

    var tag: Tag? = null

    /**
     * A string flag that defaults to "0", unlike the empty defaults of the other string fields.
     */
    var isHorizontal: String = "0"

    //p5 p6 标识
    var type: Int = 0

    /**
     * Stays null, not empty, when nothing is set.
     */
    var navigationDTOList:ArrayList<LatLngWrapper>? = null

    var poiStatistics: String = ""

}
