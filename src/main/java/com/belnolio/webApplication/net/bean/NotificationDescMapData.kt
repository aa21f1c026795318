package com.belnolio.webApplication.net.bean

import java.io.Serializable

/**
 * Order target of a message. orderType "00" is a DSP order opened in the experience tab; other
 * types open the order web page by subOrderId.
 */
class NotificationDescMapData : Serializable {
    var orderType: String? = ""
    var orderId: String? = ""
    var dspId: String? = ""
    var subOrderId: String? = ""
}
