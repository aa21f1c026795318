/*
 * Holds the video-list LiveData that SplashActivity observes and fills it from a paged request
 * tied to the device id. Each of the three outcomes sets a value (records present, none returned,
 * or failure), so the observer receives one update per request.
 */
package com.belnolio.webApplication.activity.splash

import androidx.lifecycle.MutableLiveData

import com.tencent.liteav.superplayer.model.VideoListResponse
import com.priredex.network.net.util.DeviceIdUtil
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.request
import com.belnolio.comon.util.ToastUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.net.apiService
import com.belnolio.webApplication.net.bean.VideoListRequest

class SplashViewModel : BaseViewModel() {
    private var videoList = MutableLiveData<ArrayList<VideoListResponse>>()

    fun getVideoList(): MutableLiveData<ArrayList<VideoListResponse>> {
        return videoList
    }

    /**
     * Observers already attached stay on the previous LiveData instance and do not see values set
     * on the new one.
     */
    fun setVideoList(videoList: MutableLiveData<ArrayList<VideoListResponse>>) {
        this.videoList = videoList
    }

    /**
     * 获取视频列表数据
     */
    fun getVideoList(page: Int, pageSize: Int) {
        val request = VideoListRequest(
            page,
            pageSize,
            VideoListRequest.Params(DeviceIdUtil.getDeviceId(), "")
        )
        request(
            { apiService.getVideoList(request) },
            {
                if (it != null && ValidateUtils.isNotEmptyCollection(it.records)) {
                    videoList.value = it.records
                } else {
                    // A null response or empty records becomes an empty list rather than no
                    // update, so the splash still moves on to home.
                    videoList.value = ArrayList()
                }
            },
            {
                // The error text is shown, then an empty list is posted for the same reason.
                ToastUtil.toast(it.errorMsg)
                videoList.value = ArrayList()
            }
        )
    }
}
