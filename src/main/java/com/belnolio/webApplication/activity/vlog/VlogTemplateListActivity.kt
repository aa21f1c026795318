/*
 * Shows a vertically paged feed of vlog templates for the template id passed in the launching
 * intent, loading them page by page from the exclusive-videos endpoint. Selecting a page plays its
 * video through the adapter, and reaching the last three items requests the next page, while an
 * isLoading flag keeps requests from overlapping. Tapping a template asks for storage permissions
 * before opening the picture-selection screen with that template. Lifecycle callbacks pause every
 * player when the screen leaves the foreground and restart the current page's video on return.
 */
package com.belnolio.webApplication.activity.vlog

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.superplayer.adapter.VlogListAdapter
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean
import com.belnolio.comon.base.BaseActivity
import com.belnolio.comon.base.BaseFragmentActivity
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.ToastUtil
import com.belnolio.webApplication.R
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment
import com.belnolio.webApplication.fragment.vlog.VlogSelectPictureListFragment
import com.belnolio.webApplication.net.HttpServerHolder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Vlog模板列表界面
 */
class VlogTemplateListActivity:BaseActivity() {

    /**
     * Sent as the filter with every page request; it is null if the launching intent has no
     * "journeyTemplateId" extra.
     */
    private var templateId:String?=""

    private var mPager: ViewPager2? = null
    private var mAdapter: VlogListAdapter? = null
    /**
     * Last selected page, used by onResume to restart the right video.
     */
    private var mCurrentPosition = 0

    /**
     * Next page to request, starting at 1; it only advances after a response whose records are
     * non-null.
     */
    private var page = 1

    /**
     * Set before a request and cleared in doFinally, so at most one page request is in flight at a
     * time.
     */
    private var isLoading = false

    /**
     * Set by onPause so that onResume replays video only after a real pause, not on the first
     * resume.
     */
    private var isPause: Boolean = false


    override fun needTranslucentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vlog_template_list)
        templateId = intent.getStringExtra("journeyTemplateId")


        findViewById<View>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.txt_owner_vlog).setOnClickListener {
            startActivity(
                BaseFragmentActivity.getIntent(
                    getContext(),
                    VlogOwnerListFragment::class.java,
                    true
                )
            )
        }
        mPager = findViewById(R.id.list_fragment_video)
        mPager!!.orientation = ViewPager2.ORIENTATION_VERTICAL
        // The callback runs for a tapped template; requestEachCombined emits one combined result,
        // which is granted only when both storage permissions are granted.
        mAdapter = VlogListAdapter(getContext()
        ) { template ->
            RxPermissions(this@VlogTemplateListActivity)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { permission ->

                    if (permission.granted) {
                        run {
                            // 用户已经同意该权限
                            var intent = BaseFragmentActivity.getIntent(
                                getContext(),
                                VlogSelectPictureListFragment::class.java,
                                true
                            )
                            // The tapped template is handed to the fragment host as the
                            // "templateJson" extra.
                            intent.putExtra("templateJson", template)
                            startActivity(
                                intent
                            )
                        }
                    } else {
                        ToastUtil.toast("当前功能需要允许访问相册权限")
                    }
                }
        }

        mPager!!.setAdapter(mAdapter)
        // Keeps two pages on each side of the current one built, so nearby videos are ready before
        // a swipe.
        mPager!!.offscreenPageLimit = 2

        // 监听 ViewPager 滑动，在 onPageSelected 回调中播放当前视频
        mPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mAdapter!!.playVideo(position)

                // 预加载数据
                if (position >= mAdapter!!.itemCount - 3) {
                    requestVideoList()
                }

                mCurrentPosition = position
            }
        })

        requestVideoList()

    }

    /**
     * 获取视频列表数据
     */
    private fun requestVideoList() {
        if (isLoading) {
            return
        }
        isLoading = true
        // Fetches 10 records per page on an IO thread and delivers them on the main thread, where
        // the adapter is changed.
        HttpServerHolder.getInstance().server.queryExclusiveVideos(page,10,templateId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe(object : BaseHttpObserver<BasePageResponse<VlogTemplateBean>>(getContext(), false) {
                override fun handleResponseData(data: BasePageResponse<VlogTemplateBean>?) {
                    data?.let {
                        if(null!=data.records){
                            // Page 1 replaces the adapter contents; later pages are appended.
                            if (page == 1) {
                                mAdapter!!.refresh(data.records)
                            } else {
                                addData(data.records)
                            }
                            page++
                        }
                    }
                }
            })
    }

    /**
     * 添加更多数据
     */
    private fun addData(data: MutableList<VlogTemplateBean>?) {
        // The start index is read before appending so the insert notice covers only the new rows;
        // for example, 10 existing plus 10 new notifies positions 10 to 19.
        val sizeStart = mAdapter!!.itemCount
        mAdapter!!.getData().addAll(data!!)
        mAdapter!!.notifyItemRangeInserted(sizeStart, data.size)
    }

    override fun onResume() {
        super.onResume()
        if (isPause && mAdapter != null) {
            mAdapter!!.playVideo(mCurrentPosition)
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        if (mAdapter != null) {
            // Pausing every player stops playback while the screen is hidden.
            mAdapter!!.pauseAllPlayer(false)
        }
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mAdapter != null) {
            mAdapter!!.pauseAllPlayer(false)
        }
        isPause = true
    }
}
