/*
 * A view model that loads experience and journey data through apiService and puts each result into
 * its own MutableLiveData for the screen to observe. Each public method builds a BaseRequest, or a
 * paged BasePageRequest, and hands it to request with a success callback that writes one field.
 * Only the journey detail call keeps its Job, so a newer call cancels an older one. The other
 * calls can overlap, and whichever finishes last sets the value.
 */
package com.belnolio.webApplication.fragment.home

import androidx.lifecycle.MutableLiveData
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.comon.net.BasePageRequest
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.net.BaseRequest
import com.belnolio.map.LatLngWrapper
import com.belnolio.webApplication.net.apiService
import com.belnolio.webApplication.net.bean.experience.CodeBean
import com.belnolio.webApplication.net.bean.experience.DspEntity
import kotlinx.coroutines.Job

class ExperienceModel : BaseViewModel() {
    var hasVlogRight = MutableLiveData<Boolean>()
    var checkCode = MutableLiveData<CodeBean>()
    var dspData = MutableLiveData<DspEntity>()
    var recommendList = MutableLiveData<BasePageResponse<DspEntity>>()
    var mineTrackList = MutableLiveData<BasePageResponse<DspEntity>>()
    var mineEditedList = MutableLiveData<BasePageResponse<DspEntity>>()
    var minePaidList = MutableLiveData<BasePageResponse<DspEntity>>()
    var navigationDTOList = MutableLiveData<ArrayList<LatLngWrapper>>()

    //   获取验证码图片
    fun pictureBase64(bean: CodeBean){
        request ({apiService.pictureBase64(BaseRequest().apply {
            ossUrl=bean.checkCodeUrl
        })},{
            // The answer is written into the caller's own bean, and that same object is then
            // posted, so observers receive the mutated instance.
            bean.imageUrlReal=it
            checkCode.value=bean
        },{},true)
    }


    //获取导航信息
    fun getNavigationInfo(dspId: String){
        request ({apiService.getNavigationInfo(BaseRequest().apply {
            this.dspId=dspId
        })},{
            navigationDTOList.value=it.navigationDTOList
        })
    }
    /**
     * Holds the Job of the latest journey detail request. No other method reads or replaces it.
     */
    private var dspJob: Job? = null

    //轨迹详情
    fun getExperienceDspJourneyInfo(request: BaseRequest){
        // A journey still loading is dropped, so an answer that comes late (such as the default
        // journey asked for when the tab opens on a link) cannot replace the one asked for last.
        dspJob?.cancel()
        dspJob = request ({apiService.getExperienceDspJourneyInfo(request)},{
            dspData.value=it
        },{

        },true)
    }

    //探索列表
    fun getExperienceRecommendList(pageSize:Int,page:Int){
        request ({apiService.getExperienceRecommendList(
            BasePageRequest(BaseRequest(),page,pageSize))},{
            recommendList.value=it
        },{
            // On failure the list is set to null, so observers still get an update and must handle
            // null.
            recommendList.value=null
        })
    }

    //获取白名单
    fun checkWhiteList(){
        request ({apiService.checkWhiteList() },{
            hasVlogRight.value=it
        })
    }
    //获取轨迹
    fun getExperienceTracksList(){
        // BasePageRequest takes the page before the page size, as in the recommend list call, so
        // this asks for page 1 with two tracks.
        request ({apiService.getExperienceTracksList(
            BasePageRequest(BaseRequest(),1,2))},{
            mineTrackList.value=it
        })
    }
    //获取我的vlog
    fun getExperienceEditedList(){
        request ({apiService.getExperienceEditedList(
            BasePageRequest(BaseRequest(),1,2))},{
            mineEditedList.value=it
        })
    }
    //获取我购买的vlog
    fun getExperiencePaidList(){
        // Page 1 with a page size of 100, so only the first 100 purchases arrive.
        request ({apiService.getExperiencePaidList(
            BasePageRequest(BaseRequest(),1,100))},{
            minePaidList.value=it
        })
    }
}
