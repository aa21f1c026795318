/*
 * Sets up networking on launch, then holds the rest of startup behind a privacy-consent dialog
 * that appears until the user first agrees. After consent it initialises the web view, image
 * loading, payment, video caching, sharing and push, then asks the view model for the first page
 * of ten videos. The LiveData observer stores that list and pre-downloads the first video's URL
 * before moving to the home screen. An empty list, an empty first URL, a finished preload or a
 * failed preload each open home. Any pending pre-downloads are stopped when the activity is
 * destroyed.
 */
package com.belnolio.webApplication.activity.splash

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.tencent.liteav.superplayer.model.utils.VideoSetUtl
import com.tencent.liteav.superplayer.model.utils.VideoUtil
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.priredex.network.net.HttpManager
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.belnolio.comon.base.BaseMvvmActivity
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.PayUtil
import com.belnolio.comon.util.SPUtils
import com.belnolio.comon.util.ShareUtils
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.activity.home.HomeActivity
import com.belnolio.webApplication.application.VisionTripApplication
import com.belnolio.webApplication.databinding.DataActivitySplashBinding
import com.belnolio.webApplication.net.HttpApi
import com.belnolio.webApplication.net.HttpApiServer
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.util.VideoListHelper
import com.belnolio.webApplication.view.PrivateProtocolDialog
import com.belnolio.webview.WebViewCoreBuilder

class SplashActivity :
    BaseMvvmActivity<SplashViewModel, DataActivitySplashBinding>() {
    private lateinit var mContext: SplashActivity
    override fun initView(savedInstanceState: Bundle?) {
        mContext = this

        // 初始化网路请求工具类
        GlobalNetDataHolder.init(this)
        // The HTTP server is registered before the consent check, so it is already in place
        // whichever way handleAgree is reached.
        HttpServerHolder.getInstance()
            .setServer(
                HttpManager.getInstance().createHttpServer(
                    "https://miniapp.sample-host.example/",
                    HttpApi::class.java,
                    HttpApiServer::class.java
                )
            )
        showProtocolDialog()
    }

    private fun showProtocolDialog() {
        // The flag is written only in onAgree, so a returning user who agreed skips the dialog,
        // while one who disagreed sees it again on the next launch.
        if (SPUtils.getInstance().getBooleanValue(mContext, "private_protocol", "is_showed")) {
            handleAgree()
            return
        }

        val dialog = PrivateProtocolDialog(this, object : PrivateProtocolDialog.ProtocolCallBack{
            override fun onDisagree(dialog: Dialog) {
                dialog.dismiss()
                // Disagreeing closes the splash with none of handleAgree's initialisation run and
                // the flag left unset.
                finish()
            }

            override fun onAgree(dialog: Dialog) {
                handleAgree()
                dialog.dismiss()
                // The flag is stored after handleAgree has started, so initialisation does not
                // wait on the preference write.
                SPUtils.getInstance().setBooleanValue(mContext, "private_protocol", "is_showed", true)
            }
        })
        dialog.show()
    }

    private fun handleAgree() {
        WebViewCoreBuilder.initWebCore(mContext)
        // 初始化Glide图片加载框架
        GlideUtil.init()
        PayUtil.init(mContext)
        // 初始化播放器
        VideoSetUtl.openVideoCache(mContext)
        // 初始化分享
        ShareUtils.init(mContext)
        // SDK打开自动启动支持离线和预下载
        VideoUtil.openLocalFileCache(mContext)
        // The result comes back through the observer in createObserver, which is the only path to
        // openHome after consent.
        requestVideoList()
        VisionTripApplication.registerPush(application)
    }

    fun openHome() {
        startActivity(Intent(mContext, HomeActivity::class.java))
        // Finishing the splash keeps Back from returning here; this runs from the observer or from
        // the preload callbacks.
        finish()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getVideoList().observe(this) {
            if (ValidateUtils.isNotEmptyCollection(it)) {
                VideoListHelper.getInstance().videoList = it
                // Only the first item is preloaded; for example, ten records whose first URL is
                // empty go straight home without any download.
                if (!TextUtils.isEmpty(it[0].videoUrl)) {
                    VideoUtil.startPreDownload(mContext, it[0].videoUrl,
                        object : ITXVodPreloadListener {
                            override fun onComplete(taskId: Int, url: String) {
                                openHome()
                            }

                            // An error is handled like completion, so a failed preload never stops
                            // startup.
                            override fun onError(taskId: Int, url: String, code: Int, msg: String) {
                                openHome()
                            }
                        })
                } else {
                    openHome()
                }
            } else {
                openHome()
            }
        }
    }

    /**
     * 获取-播放列表
     */
    private fun requestVideoList() {
        mViewModel.getVideoList(1, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoUtil.stopAllPreDownLoad(this)
    }

    override fun needTranslucentStatusBar(): Boolean {
        return true
    }
}
