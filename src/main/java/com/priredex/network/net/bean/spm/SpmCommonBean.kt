/*
 * Holds common device, network, app, user and location fields as nullable strings that start
 * empty.
 */
package com.priredex.network.net.bean.spm

/**
 * @desc : 公共信息实体类
 */
class SpmCommonBean {
    private var utdid: String? = ""
    var client_time: String? = ""
    var imei: String? = ""
    var imsi: String? = ""
    var brand: String? = ""
    var device_model: String? = ""
    var resolution: String? = ""
    var os: String? = ""
    var os_version: String? = ""
    var carrier: String? = ""
    var network_type: String? = ""
    var client_ip: String? = ""
    var source: String? = ""
    var version_code: String? = ""
    var user_id: String? = ""
    var user_nick: String? = ""
    var user_type: String? = ""
    var longitude: String? = ""
    var latitude: String? = ""

    /**
     * utdid has no getter here, so this setter is its only access from outside; a null argument is
     * stored as given.
     */
    fun setUtdid(utdid: String?) {
        this.utdid = utdid
    }
}
