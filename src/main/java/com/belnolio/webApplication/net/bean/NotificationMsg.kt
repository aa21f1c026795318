package com.belnolio.webApplication.net.bean

/**
 * isRead and isTop hold "0"/"1" strings; the empty default matches neither.
 */
class NotificationMsg {
    //消息标记   0 未读 1 已读
    var isRead: String? = ""

    //消息ID
    var msgId: String? = ""

    //创建时间
    var gmtCreate: String? = ""

    //数据
    var data: String? = ""

    //是否置顶 0 不置顶 1置顶
    var isTop: String? = ""
}
