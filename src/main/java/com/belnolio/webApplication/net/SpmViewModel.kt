/*
 * Wraps one analytics event in an upload envelope with shared common info and sends it through the
 * request helper without a loading dialog.
 */
package com.belnolio.webApplication.net

import com.priredex.network.net.bean.spm.SpmEntity
import com.priredex.network.net.bean.spm.SpmEventsBean
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.webApplication.utils.SpmUploadUtil

class SpmViewModel : BaseViewModel() {

    fun startUploadEvent(event: SpmEventsBean) {
        val spmEntity = SpmEntity()

        // Both lookups need SpmUploadUtil.instance set beforehand, because the !! throws if it is
        // null.
        event.client_event_time = System.currentTimeMillis().toString()
        event.event_type = SpmUploadUtil.instance!!.getEventTypeById(event.event_id)
        spmEntity.common = SpmUploadUtil.instance!!.getCommonInfo()

        // The envelope's events list always holds exactly this one event.
        val list = arrayListOf<SpmEventsBean>()
        list.add(event)
        spmEntity.events = list

        request(
            {
                apiService.uploadSpm(spmEntity)
            }, {

            }, {

            },
            isShowDialog = false
        )

    }

}
