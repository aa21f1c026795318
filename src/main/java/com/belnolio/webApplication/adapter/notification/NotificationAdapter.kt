/*
 * Binds notification rows. Each NotificationMsg holds a JSON string in its data field, which is
 * parsed into a NotificationDesc on every bind. The message and the parsed description are then
 * bound as two separate layout variables.
 */
package com.belnolio.webApplication.adapter.notification

import com.google.gson.reflect.TypeToken
import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.comon.util.JsonUtil
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemNotificationBinding
import com.belnolio.webApplication.net.bean.NotificationDesc
import com.belnolio.webApplication.net.bean.NotificationMsg
import java.lang.reflect.Type

class NotificationAdapter(items: ArrayList<NotificationMsg>) :
    BaseDataBindingAdapter<NotificationMsg, DataItemNotificationBinding>(items,R.layout.data_item_notification) {

    override fun bindItem(
        binding: DataItemNotificationBinding,
        item: NotificationMsg,
        position: Int
    ) {
        // TypeToken keeps the generic target type for the JSON parser, and it is rebuilt on each
        // bind.
        val type: Type = object : TypeToken<NotificationDesc>() {}.type
        // Parsing happens each time a row is bound, so rows that scroll back into view are parsed
        // again.
        val data = JsonUtil.fromJson<NotificationDesc>(item.data, type)
        binding.data = item
        binding.desc = data
    }
}
