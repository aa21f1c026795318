/*
 * Runs the home screen: a two-page ViewPager2 with a market page and a video list page, a tab
 * strip kept in step with the pager, and buttons for QR scanning, video sharing and web search.
 * Each pager scroll goes through onViewPageScrolled, which toggles the header buttons, blends the
 * share icon tint, switches the status bar mode, broadcasts the page index and resumes or pauses
 * the video page. initView must fill mFragments before the indicator and the adapter read it.
 * Player orientation callbacks switch between a full-screen landscape layout and the normal
 * portrait layout, and hiding or showing this fragment is passed on to both pages.
 */
package com.belnolio.webApplication.fragment.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.superplayer.SuperPlayerDef
import com.tencent.liteav.superplayer.model.VideoListResponse
import com.tencent.liteav.superplayer.model.utils.VideoUtil
import com.tencent.liteav.superplayer.ui.VideoPlayerView
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.LogUtil
import com.belnolio.comon.util.ToastUtil
import com.belnolio.comon.view.CommonPageIndicator
import com.belnolio.comon.view.CommonPageTitleView
import com.belnolio.webApplication.fragment.VideoListFragment
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.QRScanActivity
import com.belnolio.webApplication.activity.home.HomeActivity
import com.belnolio.webApplication.databinding.DataFragmentHomeBinding
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.ShareVideoBean
import com.belnolio.webApplication.view.VideoShareDialog
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xui.utils.StatusBarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeFragment : BaseMvvmFragment<HomeViewModel, DataFragmentHomeBinding>(),
    VideoPlayerView.OnScreenOrientationChangeListener {
    /**
     * Slot 0 holds the market page and slot 1 the video page. Its size of 2 sets the page count
     * for both the pager adapter and the tab strip.
     */
    private var mFragments = arrayOfNulls<Fragment>(2)
    private var navigator: CommonNavigator? = null
    /**
     * Slot 1 is also kept with its concrete type so that sharing, scrolling, orientation and hide
     * handling can call video-specific methods on it.
     */
    private var mVideoFragment : VideoListFragment ? = null
    private var qrLauncher: ActivityResultLauncher<Intent>? = null
    private var isLandscape = false
    /**
     * Holds the last position reported by onPageScrolled, which is the left-hand page during a
     * swipe. onHiddenChanged reuses it.
     */
    private var currentindex = 0




    companion object {
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The launcher is registered first, so qrLauncher exists before any scan click. getFragments
     * has to run before initIndicator and initViewPagers, because both read mFragments and
     * createFragment uses !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        registerActivityLauncher()

        mDatabind.btnHomeScan.visibility = View.GONE

        initClick()
        getFragments()
        initIndicator()
        initViewPagers()
        // Opens on the video page (index 1) rather than the market page.
        mDatabind.pagerHome.currentItem = 1
    }

    private fun initClick() {
        mDatabind.btnHomeScan.setOnClickListener {
            startQRScan()
        }
        mDatabind.btnHomeShare.setOnClickListener {
            getShareData()
        }

        mDatabind.txtSearch.setOnClickListener {
            openWebSearch()
        }

    }


    private fun startQRScan() {
        if (activity == null)
            return

        // requestEachCombined emits a single Permission, and granted is true only if every
        // requested permission is granted. The result of a launched scan arrives in the callback
        // registered in registerActivityLauncher.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.CAMERA)
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    qrLauncher?.launch(
                        Intent(activity, QRScanActivity::class.java)
                    )
                } else {
                    ToastUtil.info("权限获取失败，无法启动摄像头~")
                }
            }
    }


    private fun getShareData() {
        // Sharing needs the video page and its current item. Without them it shows an error toast
        // and makes no request.
        if ((mVideoFragment == null || mVideoFragment!!.currentItem == null) ) {
            ToastUtil.error("分享数据获取异常")
            return
        }

        var id  = mVideoFragment!!.currentItem?.articleId
        // The request runs on the IO scheduler and its callback runs on the main thread, where it
        // is safe to open a dialog.
        HttpServerHolder.getInstance().server.getShareVideo(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( object :BaseHttpObserver<ShareVideoBean>(context,true){
                override fun handleResponseData(data: ShareVideoBean?) {
                    if (data != null) {
                        // currentItem is read again when the response arrives, so the dialog gets
                        // whatever item is current at that moment. A null response body opens
                        // nothing.
                        showShareDialog(data,mVideoFragment!!.currentItem)
                    }
                }
            })
    }

    private fun openWebSearch() {
        // Opens a fixed search page in a web view hosted inside an activity.
        WebViewFragment.startWebFragmentInActivity(
            requireContext(),
            "https://hybrid-app.vendor.example/#/packageA/pages/search/search"
        )
    }

    /**
     * Cancelled results and results with no Intent are ignored. An OK result must carry the
     * RESULT_KEY_DATA string extra, or the !! throws. The scanned text is only shown as a toast.
     */
    private fun registerActivityLauncher() {
        qrLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                return@registerForActivityResult
            }
            ToastUtil.info(result.data!!.getStringExtra(Constants.RESULT_KEY_DATA)!!)
        }
    }



    private fun showShareDialog(data: ShareVideoBean, video: VideoListResponse?) {
        if (activity == null)
            return

        // Both storage permissions must be granted for the dialog to open. If either is denied,
        // nothing happens and no message is shown.
        RxPermissions(this)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { permission: Permission ->
                if (permission.granted) {
                    VideoShareDialog(activity, data,video).show()
                }
            }
    }

    private fun getFragments() {
        mFragments[0] = MarketFragment()

        // The video page receives this fragment, which implements the player's screen-orientation
        // listener.
        mVideoFragment = VideoListFragment(this@HomeFragment)
        mFragments[1] = mVideoFragment
    }



    private fun initViewPagers() {
        // The limit is higher than the page count of 2, so both pages stay created while the user
        // swipes between them.
        mDatabind.pagerHome.offscreenPageLimit = 4
        mDatabind.pagerHome.adapter = object : FragmentStateAdapter(this) {
            // Returns the instances built in getFragments instead of creating new ones, so
            // mVideoFragment stays the same object the pager shows.
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]!!
            }

            override fun getItemCount(): Int {
                return mFragments.size
            }
        }
    }


    private fun initIndicator() {
        navigator = CommonNavigator(requireContext())
        // With adjust mode off, the titles keep their own widths instead of sharing the strip's
        // width evenly.
        navigator?.isAdjustMode = false
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return getPagerTitleView(context, index)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return getPageIndicator()
            }
        }

        mDatabind.indicatorHome.setNavigator(navigator)
        // The tab strip has no built-in ViewPager2 hookup, so the pager callbacks are forwarded to
        // it by hand.
        bindViewPager2(mDatabind.indicatorHome, mDatabind.pagerHome)
    }


    private fun getPagerTitleView(context: Context, index: Int): IPagerTitleView {
        val clipPagerTitleView = CommonPageTitleView(context)
        clipPagerTitleView.setImageVisibility(View.GONE)
        // Index 0 shows the market title and any other index shows the recommend title.
        if (index == 0) {
            clipPagerTitleView.setText("商城")
        } else {
            clipPagerTitleView.setText("推荐")
        }
        // Page 0 uses gray normal and black selected colors, while page 1 uses dark normal and
        // white selected colors. This matches the light status bar on page 0 and the dark one on
        // page 1.
        val normalColor: Int = ResourcesCompat.getColor(
            resources, if (index == 0) R.color.color_gray_a5 else R.color.color_black_21, null
        )
        clipPagerTitleView.setNormalColor(normalColor)
        val selectColor = ResourcesCompat.getColor(
            resources, if (index == 0) R.color.black else R.color.white, null
        )
        clipPagerTitleView.setSelectedColor(
            selectColor
        )
        clipPagerTitleView.setNeedBold(true)
        clipPagerTitleView.setNormalTextSize(16)
        clipPagerTitleView.setSelectedTextSize(20)

        // Tapping a title moves the pager, and the page callbacks then update the strip.
        clipPagerTitleView.setOnClickListener {
            mDatabind.pagerHome.currentItem = index
        }
        return clipPagerTitleView
    }


    private fun getPageIndicator(): IPagerIndicator {
        val indicator = CommonPageIndicator(context)
        indicator.setColors(ResourcesCompat.getColor(resources, R.color.white, null))
        return indicator
    }


    private fun bindViewPager2(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Every scroll frame goes both to the tab strip and to onViewPageScrolled, so the
                // header changes smoothly during a swipe.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onViewPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }


    /**
     * Runs on every scroll frame, so the event and the resume or pause calls repeat while the
     * pager moves. position is the left-hand page: during a swipe from page 0 to page 1 it stays 0
     * until the page settles on 1.
     */
    fun onViewPageScrolled(position: Int, positionOffset: Float) {

        currentindex = position
        // Broadcasts the page index under HOME_BG_EXPIRED to whatever subscribes to that event.
        EventMassage.sendEvent(EventBusBean(EventCode.HOME_BG_EXPIRED, currentindex))

        // The video page is resumed only while position is 1, and paused whenever page 0 is at
        // least partly in view.
        if (position == 1)
            mVideoFragment?.onResume()
        else
            mVideoFragment?.onPause()

        if (position == 0) {
            mDatabind.btnHomeShare.visibility = View.GONE
            mDatabind.btnHomeScan.setImageResource(R.drawable.ic_scan_black)
            mDatabind.txtSearch.visibility = View.VISIBLE
        } else {
            mDatabind.btnHomeShare.visibility = View.VISIBLE
            mDatabind.btnHomeScan.setImageResource(R.drawable.ic_scan_white)
            mDatabind.txtSearch.visibility = View.INVISIBLE
        }


        val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
        val zero: Int = ResourcesCompat.getColor(resources, R.color.color_transparent, null)

        // When the pager is at rest the offset is 0, and the tint is left unchanged. The eval
        // fraction runs from transparent at 0 to white at 1. For example, an offset of 0.5 gives a
        // color halfway between them.
        if (positionOffset != 0f){
            var bgColor = ArgbEvaluatorHolder.eval(positionOffset,zero, white)
            var bgColor2 = ArgbEvaluatorHolder.eval(positionOffset,white,zero)

            LogUtil.d("home","positionOffset:$positionOffset"+"bgColor:$bgColor2")

            mDatabind.btnHomeShare.imageTintList =ColorStateList.valueOf(bgColor)

        }

        // Page 0 gets light status bar mode and page 1 gets dark mode, matching the title colors.
        if (position == 0){
            StatusBarUtils.setStatusBarLightMode(activity)
        }else{
            StatusBarUtils.setStatusBarDarkMode(activity)
        }
    }

    /**
     * Landscape full-screen mode: the tab strip and header buttons are hidden, and swiping is
     * disabled so horizontal gestures cannot change the page. The host's tab bar is hidden only
     * when the host is a HomeActivity.
     */
    private fun onLandScreen() {
        if (activity == null)
            return

        isLandscape = true
        mDatabind.indicatorHome.visibility = View.GONE
        mDatabind.pagerHome.isUserInputEnabled = false

        mDatabind.btnHomeScan.visibility = View.GONE
        mDatabind.btnHomeShare.visibility = View.GONE
        mDatabind.txtSearch.visibility = View.INVISIBLE

        mVideoFragment?.onLandscape()

        // 隐藏items
        (activity as? HomeActivity)?.hideTab()
        StatusBarUtils.fullScreen(activity)
    }

    /**
     * Reverses onLandScreen for portrait. The search text's visibility is left to the next
     * onViewPageScrolled call.
     */
    private fun onPorScreen() {
        if (activity == null)
            return

        isLandscape = false
        mDatabind.indicatorHome.visibility = View.VISIBLE
        mDatabind.pagerHome.isUserInputEnabled = true

        mDatabind.btnHomeScan.visibility = View.VISIBLE
        mDatabind.btnHomeShare .visibility = View.VISIBLE

        mVideoFragment?.onPortrait()

        // 显示items
        (activity as? HomeActivity)?.showTab()
        StatusBarUtils.translucent(activity)
    }

    /**
     * The activity is rotated before the layout is switched. Every value other than LANDSCAPE,
     * including null, takes the portrait path.
     */
    override fun onScreenOrientationChange(orientation: SuperPlayerDef.Orientation?) {
        VideoUtil.rotateScreenOrientation(activity,orientation)
        if (orientation == SuperPlayerDef.Orientation.LANDSCAPE)
            onLandScreen()
        else
            onPorScreen()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When this fragment is shown again, the saved page index is re-sent, and the video
        // resumes only if page 1 was current.
        if (!hidden) {
            EventMassage.sendEvent(EventBusBean(EventCode.HOME_BG_EXPIRED, currentindex))
            if (currentindex ==1)
                mVideoFragment?.onResume()
            else
                mVideoFragment?.onPause()
        }else{
            mVideoFragment?.onPause()
            // When this fragment is hidden, the video is paused and index 0 is broadcast instead
            // of the saved index.
            EventMassage.sendEvent(EventBusBean(EventCode.HOME_BG_EXPIRED, 0))
        }
        // Passes the hidden state on to both pages so they can react to it as well.
        for (fragment in mFragments) {
            fragment?.onHiddenChanged(hidden)
        }


    }


}
