/*
 * Keeps the traveler contact list, a flag for whether that list has entries, and the last delete
 * result as LiveData for a screen to observe. Each method runs an apiService call through request
 * and posts the value handed to its second lambda.
 */
package com.belnolio.webApplication.activity.traveler

import androidx.lifecycle.MutableLiveData
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.net.apiService
import com.belnolio.webApplication.net.bean.CertificateInfo
import com.belnolio.webApplication.net.bean.DelCertificateInfo

class EditTravelerInformationViewModel : BaseViewModel() {

    var certificateInfoList: MutableLiveData<ArrayList<CertificateInfo>> = MutableLiveData()

    var hasCertificateInfoList: MutableLiveData<Boolean> = MutableLiveData()

    var deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()



    //获取联系人列表
    fun getContactsList() {
        request({ apiService.getcontactsList() }, {
            // When this check fails, certificateInfoList is left as it was, so its observers keep
            // the previous list and only hasCertificateInfoList turns false.
            if (ValidateUtils.isNotEmptyCollection(it)) {
                certificateInfoList.value = it
                hasCertificateInfoList.value = true
            } else {
                hasCertificateInfoList.value = false
            }
        })
    }

    fun getAppDelete(contactId: DelCertificateInfo) {
        request({ apiService.getAppDelete(contactId) }, {
            // The boolean is posted as is; observers decide whether to reload.
            deleteSuccess.value = it
        })
    }
}
