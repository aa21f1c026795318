/*
 * Requests paged notification messages and read-state changes through apiService, and publishes
 * the results as LiveData for a screen to observe; readMsg publishes nothing.
 */
package com.belnolio.webApplication.fragment.notification

import androidx.lifecycle.MutableLiveData
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.comon.net.BasePageRequest
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.net.BaseRequest
import com.belnolio.webApplication.net.apiService
import com.belnolio.webApplication.net.bean.NotificationMsg

class NotificationViewModel:BaseViewModel(){

    /**
     * Each getImMsgPagination call replaces this value with one page rather than appending to
     * earlier pages.
     */
    var notificationMsg = MutableLiveData<BasePageResponse<NotificationMsg>>()

    var readAll = MutableLiveData<Boolean>()

    fun getImMsgPagination(pageNo:Int,pageSize:Int){
        val request = BasePageRequest(BaseRequest(),pageNo,pageSize)
        // A failed call posts null, so observers end that page's load as failed.
        request({ apiService.getImMsgPagination(request) },{
            notificationMsg.value = it
        },{
            notificationMsg.value = null
        },true)
    }


    fun messageReadAll(){
        // The error callback is empty, so a failed call leaves readAll unchanged.
        request({ apiService.messageReadAll() },{
            readAll.value = it
        },{

        },true)
    }

    fun readMsg(msgId:String){
        val request = BaseRequest()
        // Both callbacks below are empty, so this request's outcome is neither published nor
        // reported.
        request.isRead = "1"
        request.msgId = msgId
        request({ apiService.readMsg(request) },{

        },{

        },false)
    }
}
