/*
 * Holds the string fields of a second-level spm parameter. Each field starts empty and may be set
 * to null.
 */
package com.priredex.network.net.bean.spm

/**
 * @desc : spm 统计添加二级param
 */
class SpmDspBean {
    var dsp_id: String? = ""
    var dsp_title: String? = ""
    var rank_number: String? = ""
    var poi_id: String? = ""
    var poi_title: String? = ""
    var video_url: String? = ""
}
