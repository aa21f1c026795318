package com.belnolio.webApplication.net.bean

/**
 * The parsed data of a message: title and content for display, extMapStr for where a tap leads.
 */
class NotificationDesc {
    var title: String? = ""

    var content: String? = ""

    var extMapStr: NotificationDescMap? = null
}
