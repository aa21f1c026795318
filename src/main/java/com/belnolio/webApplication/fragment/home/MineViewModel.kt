package com.belnolio.webApplication.fragment.home

import androidx.lifecycle.MutableLiveData
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.comon.net.BaseRequest
import com.belnolio.webApplication.net.apiService

class MineViewModel : BaseViewModel() {

    //未读消息数
    var unReadCount = MutableLiveData<Int>()

    /**
     * Reloads the unread message count for the badge.
     */
    fun messageReadAll() {
        request({ apiService.getImMsgCount(BaseRequest()) }, {
            unReadCount.value = it.toIntOrNull() ?: 0
        })
    }
}
