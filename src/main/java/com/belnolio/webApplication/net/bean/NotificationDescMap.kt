/*
 * Serializable pair of a type string and an optional data object, both nullable.
 */
package com.belnolio.webApplication.net.bean

import java.io.Serializable

class NotificationDescMap : Serializable {
    var type: String? = ""
    var data: NotificationDescMapData? = null
}
