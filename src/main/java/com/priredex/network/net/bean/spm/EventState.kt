/*
 * Each constant carries a fixed string in value, covering page events and network types.
 */
package com.priredex.network.net.bean.spm

/**
 * @desc : 事件类型
 */
enum class EventState(val value: String) {
    TYPE_NONE("页面曝光"),
    TYPE_OTHER("页面进入"),
    TYPE_WIFI("wifi"),
    TYPE_2G("2G"),
    TYPE_3G("3G"),
    TYPE_4G("4G"),
    TYPE_5G("5G")
}
