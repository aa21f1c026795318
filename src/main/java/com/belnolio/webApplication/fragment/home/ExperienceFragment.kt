/*
 * Builds a travel-experience home screen: a resizable map on top, the current itinerary (the
 * user's own or a recommended one), the user's paid, edited and footprint sections, and a paged
 * list of recommended itineraries. initView wires the clicks, the map and the list, then initQuest
 * sends requests through ExperienceModel. createObserver receives each LiveData result and fills
 * the matching views. The dspData observer sets the shared fields currentDspId, audioUrl,
 * videoUrl, journeyTemplateId and currentDspSpm, which the click handlers later read. initQuest
 * runs again on pull-to-refresh and on an EventBus push, and almost every tap first logs an
 * analytics event through SpmUploadUtil.
 */
package com.belnolio.webApplication.fragment.home

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.priredex.network.net.bean.spm.SpmDspBean
import com.belnolio.comon.Constants
import com.belnolio.comon.DelegateManager
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.net.BaseRequest
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.LogUtil
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.map.delegate.BaseMapDelegate
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.vlog.VlogTemplateListActivity
import com.belnolio.webApplication.adapter.experience.CheckCodeAdapter
import com.belnolio.webApplication.adapter.experience.ExperienceDSPAdapter
import com.belnolio.webApplication.adapter.experience.ExperiencePaidListAdapter
import com.belnolio.webApplication.adapter.experience.ExperienceProductListAdapter
import com.belnolio.webApplication.adapter.experience.ExperienceRecommendListAdapter
import com.belnolio.webApplication.databinding.DataFramentHomeExperienceBinding
import com.belnolio.webApplication.net.bean.experience.CheckCodeBean
import com.belnolio.webApplication.net.bean.experience.CodeBean
import com.belnolio.webApplication.net.bean.experience.DspEntity
import com.belnolio.webApplication.net.bean.experience.PoiBean
import com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean
import com.belnolio.webApplication.util.MediaStoreUtils
import com.belnolio.webApplication.utils.SpmUploadPage
import com.belnolio.webApplication.utils.SpmUploadUtil
import com.belnolio.webApplication.view.dialog.CommonDialog
import com.belnolio.webview.net.bean.DspRequest
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment's ExperienceModel supplies every result through LiveData, and the DataBinding class
 * holds every view used here.
 */
class ExperienceFragment : BaseMvvmFragment<ExperienceModel, DataFramentHomeExperienceBinding>() {
    /**
     * Stays null until initMapArea creates it, which is why every later use is a safe call; both
     * onDestroyView and onDestroy hand it onDestroy.
     */
    private var mMapDelegate: BaseMapDelegate? = null
    private var delegateManager: DelegateManager? = null

    /**
     * True while the map fills two thirds of the screen height and false at the normal 35 percent;
     * only the imgExpand listener flips it.
     */
    private var isBigMap: Boolean = false
    /**
     * Last page requested from the recommendation list. It is pre-incremented before each request,
     * so after the reset to 0 the first request asks for page 1, and the recommendList observer
     * treats page 1 as a replace rather than an append.
     */
    private var mPage = 0
    private var recommendListAdapter: ExperienceRecommendListAdapter? = null
    private var rlLineRecommendLm: LinearLayoutManager? = null
    private var mPageSize = 20
    /**
     * Holds the last non-empty audio URL from dspData; onPause, onHiddenChanged and each new
     * dspData result pass it to playMusic with false.
     */
    private var audioUrl: String = ""
    /**
     * Stays empty until an itinerary with a video arrives; while it is empty, a tap on the video
     * area does nothing.
     */
    private var videoUrl: String = ""
    /**
     * Passed to the vlog template screen; it stays empty until an itinerary reports one.
     */
    private var journeyTemplateId: String = ""
    /**
     * Set from dspData or from a push event. It goes into both H5 URLs, into initQuest as the
     * dspId, and into the change-line request as the uninterested id.
     */
    private var currentDspId: String = ""
    /**
     * Set when a paid itinerary is tapped or by a push event, so a later pull-to-refresh reloads
     * that order's itinerary through initQuest.
     */
    private var currentOrderId: String = ""


    //spm埋点回传页面以及dsp参数
    private val currentDspSpm = SpmDspBean()

    /**
     * Reset on every onResume and sent with the page-close event, so each close event carries the
     * time of the latest resume.
     */
    private var openTime = System.currentTimeMillis().toString()
    /**
     * Collects the decoded check-code pictures for one voucher. A product tap clears it and the
     * checkCode observer fills it one result at a time.
     */
    private val checkCodeInfoList = ArrayList<CodeBean>()
    /**
     * Voucher info of the product tapped last; the checkCode observer compares against its list
     * size to know when every picture has arrived.
     */
    var checkCodeBean: CheckCodeBean? = null

    companion object {
        fun newInstance(): ExperienceFragment {
            // The arguments bundle is empty; nothing is read back from it in this class.
            val args = Bundle()
            val fragment = ExperienceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarLightMode(activity)
        // Clicks, the map and the recommendation adapter are set up before initQuest sends the
        // first requests, and the EventBus registration at the end is undone in onDestroy.
        initClick()
        initMapArea()
        initRecommend()
        initQuest()
        EventMassage.register(this)
    }

    private fun initClick() {
        // One listener serves several views and branches by comparing the clicked view with the
        // binding's views. Each branch logs a click event carrying currentDspSpm before it acts.
        mDatabind.setClickListener(View.OnClickListener {
            if (it == mDatabind.txtDspExperience) {
                // 体验行程
                SpmUploadUtil.instance.setClickEvent(
                    SpmUploadPage.Experience.value + ".opeFloor@6.experienceJourney@2",
                    "点击体验行程",
                    currentDspSpm
                )
                // Opens the H5 experience page for currentDspId and passes the same analytics path
                // as the click event.
                WebViewFragment.startWebFragmentInActivity(
                    requireContext(),
                    Constants.getDspExperienceH5Url(currentDspId),
                    SpmUploadUtil.instance.getAppSpmParam(SpmUploadPage.Experience.value + ".opeFloor@6.experienceJourney@2")
                )
            } else if (it == mDatabind.txtDspEdit) {
                // 编辑行程
                SpmUploadUtil.instance.setClickEvent(
                    SpmUploadPage.Experience.value + ".opeFloor@6.editJourney@1",
                    "点击编辑行程",
                    currentDspSpm
                )
                WebViewFragment.startWebFragmentInActivity(
                    requireContext(),
                    Constants.editDspExperienceH5Url(currentDspId),
                    SpmUploadUtil.instance.getAppSpmParam(SpmUploadPage.Experience.value + ".opeFloor@6.editJourney@1")
                )
            } else if (it == mDatabind.flCreateVideo) {
                // 创建vlog
                SpmUploadUtil.instance.setClickEvent(
                    SpmUploadPage.Experience.value + ".bannerFloor@3.banner@1",
                    "vlog点击",
                    currentDspSpm
                )
                // The intent carries journeyTemplateId, which is still empty when no itinerary has
                // reported one.
                val intent = Intent(requireActivity(), VlogTemplateListActivity().javaClass)
                intent.putExtra("journeyTemplateId", journeyTemplateId)
                startActivity(intent)
            } else if (it == mDatabind.xflVideo) {
                // 推荐视频
                if (!TextUtils.isEmpty(videoUrl)) {
                    SpmUploadUtil.instance.setClickEvent(
                        SpmUploadPage.Experience.value + ".map@1.video@1",
                        "推荐视频点击",
                        currentDspSpm
                    )
                    // Plays from position 0 every time; playback is not resumed.
                    MediaStoreUtils.playVideo(requireContext(), videoUrl, 0)
                }
            } else if (it == mDatabind.imgChangeLine) {
                // 换一条线路
                SpmUploadUtil.instance.setClickEvent(
                    SpmUploadPage.Experience.value + ".map@1.video@1",
                    "换一条线路点击",
                    currentDspSpm
                )
                // Sends only uninterestedDspId with the current id, without a dspId or orderId.
                // The reply arrives through dspData like any other itinerary and replaces the page
                // content.
                getExperienceDspJourneyInfo("", currentDspId, "")
            }
        })
    }

    private fun initMapArea() {
        // Sets the starting map height to 35 percent of the screen height; for example, a 2400 px
        // tall screen gives (0.35 × 2400).toInt() = 840 px.
        mDatabind.llTopMap.apply {
            val layoutParams = layoutParams
            // If the view has no layout params yet, the height is left untouched and the same null
            // is assigned back.
            layoutParams?.apply {
                height = (0.35 * SizeUtil.getPhoneHeightPixels(requireContext())).toInt()
            }
            this.layoutParams = layoutParams
        }
        // The map renders into exp_map_container, and the DelegateManager also holds the delegate.
        mMapDelegate = BaseMapDelegate(activity, R.id.exp_map_container)
        mMapDelegate?.attachView(mDatabind.root) {

        }
        delegateManager = DelegateManager()
        delegateManager!!.addDelegate(mMapDelegate)

        mDatabind.imgExpand.setOnClickListener {
            if (!isBigMap) {
                isBigMap = true
                // Mirroring the icon vertically shows whether the next tap will shrink or grow the
                // map.
                mDatabind.imgExpand.scaleY = -1f
                mDatabind.llTopMap.apply {
                    val layoutParams = layoutParams
                    layoutParams?.apply {
                        // Integer arithmetic: 2 × 2400 / 3 = 1600 px, and 2 × 2000 / 3 = 1333 px
                        // because the remainder is dropped.
                        height = 2 * SizeUtil.getPhoneHeightPixels(requireContext()) / 3
                    }
                    this.layoutParams = layoutParams
                }
            } else {
                // Restores the icon and the 35 percent height used by initMapArea, so both
                // branches must keep the same factor.
                mDatabind.imgExpand.scaleY = 1f
                isBigMap = false
                mDatabind.llTopMap.apply {
                    val layoutParams = layoutParams
                    layoutParams?.apply {
                        height = (0.35 * SizeUtil.getPhoneHeightPixels(requireContext())).toInt()
                    }
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    private fun initQuest() {
        // Empty ids are left off the request, so on a first load with both fields empty the
        // request carries neither dspId nor orderId.
        getExperienceDspJourneyInfo(currentDspId, "", currentOrderId)

        // The paid, edited, footprint and vlog-right requests go out only when a token exists;
        // without one, those sections are not requested again.
        if (!TextUtils.isEmpty(GlobalNetDataHolder.getInstance().token)) {
            //获取我的已支付列表
            mViewModel.getExperiencePaidList()
            //我编辑过的行程
            mViewModel.getExperienceEditedList()
            //我的脚印列表
            mViewModel.getExperienceTracksList()
            //是否为vlog白名单
            mViewModel.checkWhiteList()
        }
        //获取推荐列表
        mPage = 0
        // After the reset, ++mPage makes the request ask for page 1, which the recommendList
        // observer treats as a fresh list.
        mViewModel.getExperienceRecommendList(mPageSize, ++mPage)
    }

    /**
     * Shows the user's own itinerary and hides the recommended block; a null itinerary hides only
     * the own-itinerary block and leaves the other as it was.
     */
    private fun initTopDsp(bean: DspEntity?) {
        if (bean == null) {
            mDatabind.llMineLine.visibility = View.GONE
            return
        }
        mDatabind.llMineLine.visibility = View.VISIBLE
        mDatabind.llJingLine.visibility = View.GONE

        mDatabind.txtDspName.text = bean.dspName

        // Vertical scrolling is turned off, as is nested scrolling below, so the day list lays out
        // in full and the outer NestedScrollView does all the scrolling.
        val rlMineDayDspLm = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mDatabind.rlMineDayDsp.isNestedScrollingEnabled = false
        mDatabind.rlMineDayDsp.layoutManager = rlMineDayDspLm
        // Passes 1 as the second argument here, while initTopRecommendDsp passes 2; each call
        // builds a fresh adapter, replacing the previous one.
        val adapter = ExperienceDSPAdapter(this, 1, null)
        mDatabind.rlMineDayDsp.adapter = adapter
        // A new SpmDspBean is built per click so the POI fields never land in the shared
        // currentDspSpm. The card number is 1-based, so position 0 logs poiCard@1.
        adapter.setDspItemClickListener(object : ExperienceDSPAdapter.OnDspItemClickListener {
            override fun onClick(
                view: View?,
                item: PoiBean?,
                position: Int
            ) {
                when (view?.id) {
                    R.id.cl_root -> {
                        val spmDspBean = SpmDspBean()
                        spmDspBean.dsp_id = currentDspSpm.dsp_id
                        spmDspBean.dsp_title = currentDspSpm.dsp_title
                        spmDspBean.poi_id = item?.id
                        spmDspBean.poi_title = item?.name
                        SpmUploadUtil.instance.setClickEvent(
                            SpmUploadPage.Experience.value + ".journeyInfo@2.poiCard@" + (position + 1) + ".details@1",
                            "推荐POI点击",
                            spmDspBean
                        )
                    }
                }
            }
        })
        adapter.setProductListener(object : ExperienceProductListAdapter.OnItemClickListener {
            override fun onClick(view: View?, item: SupplierProductIdBean?) {
                // Clearing first ensures the pictures of the previous voucher never count toward
                // the new one's total.
                checkCodeInfoList.clear()
                checkCodeBean = item?.voucherInfoResponse
                // Instruction type "1" only shows the instruction text in a dialog and requests no
                // pictures, so the checkCode observer is not involved.
                if ("1" == checkCodeBean?.instructionType) {
                    //仅展示扫码说明
                    CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_check_code_txt)
                        .setConvertListener { holder, dialog ->
                            val txtDesc = holder.getView<TextView>(R.id.txt_tip_content)
                            val txtSure = holder.getView<TextView>(R.id.txt_sure)
                            txtDesc.text = checkCodeBean?.instructionText
                            txtSure.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                        .setMargin(30)
                        .setOutCancel(true)
                        .setDimAmout(0.5f)
                        .setGravity(Gravity.CENTER)
                        .show(childFragmentManager)
                } else {
                    // Outside instruction type "1" the check-code list is used when present. Each
                    // code gets the shared instruction text, then its picture is requested, and
                    // results arrive one by one through checkCode.
                    checkCodeBean?.checkCodeInfoList?.forEach { codeBean ->
                        codeBean.instructionText = checkCodeBean?.instructionText
                        mViewModel.pictureBase64(codeBean)
                    }
                }
            }
        })
        val poiPairTraffic = bean.poiPairTraffic
        // Traffic legs between POI pairs go to the adapter only when the list is non-empty.
        if (ValidateUtils.isNotEmptyCollection(poiPairTraffic) && poiPairTraffic != null) {
            adapter.setPoiPairTrafficList(poiPairTraffic)
        }
        //遍历匹配poi里的商品
        if (ValidateUtils.isNotEmptyCollection(bean.recommendPoiList)) {
            if (ValidateUtils.isNotEmptyCollection(bean.recommendProductList)) {
                // Attaches products to POIs: each product group whose poiPoolId equals a POI's
                // non-null poiPoolId becomes that POI's goodsList. For example, a POI in pool A
                // against groups A and B gets group A's supplierProductIds, and a POI with a null
                // pool id keeps its current goodsList.
                bean.recommendPoiList!!.forEach { poi ->
                    bean.recommendProductList!!.forEach { goods ->
                        if (poi.poiPoolId != null && poi.poiPoolId == goods.poiPoolId) {
                            // A new list is made on every match, so when two groups share a pool
                            // id, the one that comes later in the list wins.
                            poi.goodsList = ArrayList()
                            poi.goodsList?.addAll(goods.supplierProductIds!!)
                        }
                    }
                }
            }
            // Only POIs whose checked field is the string "true" are shown; five POIs with two
            // marked "true" give two cards. If recommendPoiList is empty, refresh is never called
            // and the new adapter stays empty.
            val newList = ArrayList<PoiBean>()
            bean.recommendPoiList!!.forEach {
                if ("true" == it.checked) {
                    newList.add(it)
                }
            }
            adapter.refresh(newList)
        }
    }

    /**
     * Mirrors initTopDsp for a recommended itinerary. It differs in three ways: it also logs audio
     * taps, it has no product listener, and it shows every POI without the checked filter.
     */
    private fun initTopRecommendDsp(bean: DspEntity?) {
        if (bean == null) {
            mDatabind.llJingLine.visibility = View.GONE
            return
        }
        mDatabind.llMineLine.visibility = View.GONE
        mDatabind.llJingLine.visibility = View.VISIBLE
        mDatabind.txtJingDspName.text = bean.dspName
        val rlJingDayDspLm = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mDatabind.rlRecommendDayDsp.isNestedScrollingEnabled = false
        mDatabind.rlRecommendDayDsp.layoutManager = rlJingDayDspLm
        val adapter = ExperienceDSPAdapter(this, 2, null)
        mDatabind.rlRecommendDayDsp.adapter = adapter
        val poiPairTraffic = bean.poiPairTraffic
        if (ValidateUtils.isNotEmptyCollection(poiPairTraffic) && poiPairTraffic != null) {
            adapter.setPoiPairTrafficList(poiPairTraffic)
        }
        adapter.setDspItemClickListener(object : ExperienceDSPAdapter.OnDspItemClickListener {
            override fun onClick(
                view: View?,
                item: PoiBean?,
                position: Int
            ) {
                when (view?.id) {
                    R.id.cl_root -> {
                        val spmDspBean = SpmDspBean()
                        spmDspBean.dsp_id = currentDspSpm.dsp_id
                        spmDspBean.dsp_title = currentDspSpm.dsp_title
                        spmDspBean.poi_id = item?.id
                        spmDspBean.poi_title = item?.name
                        SpmUploadUtil.instance.setClickEvent(
                            SpmUploadPage.Experience.value + ".journeyInfo@2.poiCard@" + (position + 1) + ".details@1",
                            "推荐POI点击",
                            spmDspBean
                        )
                    }

                    // The audio area logs its own path ending in audio@2; nothing else happens
                    // here on that tap.
                    R.id.ll_poi_audio -> {
                        val spmDspBean = SpmDspBean()
                        spmDspBean.dsp_id = currentDspSpm.dsp_id
                        spmDspBean.dsp_title = currentDspSpm.dsp_title
                        spmDspBean.poi_id = item?.id
                        spmDspBean.poi_title = item?.name
                        SpmUploadUtil.instance.setClickEvent(
                            SpmUploadPage.Experience.value + ".journeyInfo@2.poiCard@" + (position + 1) + ".audio@2",
                            "POI音频点击",
                            spmDspBean
                        )
                    }
                }
            }
        })
        if (ValidateUtils.isNotEmptyCollection(bean.recommendPoiList)) {
            if (ValidateUtils.isNotEmptyCollection(bean.recommendProductList)) {
                bean.recommendPoiList!!.forEach { poi ->
                    bean.recommendProductList!!.forEach { goods ->
                        if (poi.poiPoolId != null && poi.poiPoolId == goods.poiPoolId) {
                            poi.goodsList = ArrayList()
                            poi.goodsList?.addAll(goods.supplierProductIds!!)

                        }
                    }
                }
            }
            // The whole recommendPoiList is handed over, unlike initTopDsp, which keeps only
            // checked POIs.
            adapter.refresh(bean.recommendPoiList!!)
        }
    }

    private fun initPaidDsp(hasPayList: ArrayList<DspEntity>?) {
        // Both null and empty hide the paid section; otherwise a new adapter is built over the
        // list on every call.
        if (hasPayList.isNullOrEmpty()) {
            mDatabind.llHasPay.visibility = View.GONE
            return
        }

        mDatabind.llHasPay.visibility = View.VISIBLE
        mDatabind.rlExpHasPay.layoutManager = LinearLayoutManager(context)
        val adapter = ExperiencePaidListAdapter(hasPayList)
        // Storing the order id before the request means a later pull-to-refresh through initQuest
        // asks for this same order again.
        adapter.setItemClick { item, _, _ ->
            currentOrderId = item.orderId
            getExperienceDspJourneyInfo(item.dspId, "", item.orderId)
        }
        mDatabind.rlExpHasPay.adapter = adapter
    }


    /**
     * Shows only the first edited itinerary, and the "more" label appears when there was more than
     * one record; null hides the section.
     */
    private fun initEdited(editDsp: DspEntity?, hasMore: Boolean) {
        if (editDsp == null) {
            mDatabind.llHasEdit.visibility = View.GONE
            return
        }
        mDatabind.llHasEdit.visibility = View.VISIBLE
        mDatabind.txtEditMore.visibility = if (hasMore) View.VISIBLE else View.GONE
        // Tapping anywhere on the block logs the card click with this itinerary's id and name,
        // then opens the fixed journey-management H5 page.
        mDatabind.llHasEdit.setOnClickListener {
            val spmDspBean = SpmDspBean()
            spmDspBean.dsp_id = editDsp.dspId
            spmDspBean.dsp_title = editDsp.dspName
            SpmUploadUtil.instance.setClickEvent(
                SpmUploadPage.Experience.value + ".editedJourney@4.dspCard@1.details@1",
                "编辑过的dsp点击",
                spmDspBean
            )
            WebViewFragment.startWebFragmentInActivity(
                requireContext(),
                "https://hybrid-app.travel.example/#/packageExp/pages/journeyMan/index"
                , SpmUploadUtil.instance.getAppSpmParam(SpmUploadPage.Experience.value + ".editedJourney@4.dspCard@1.details@1")
            )
        }
        if (!TextUtils.isEmpty(editDsp.coverUrl)) {
            GlideUtil.load(requireContext(), editDsp.coverUrl, mDatabind.imgHasEdit)
        }
        // When distance or days is empty, that text view is not assigned and keeps whatever it
        // showed before; days "3" becomes "| 3天行程".
        if (!TextUtils.isEmpty(editDsp.distance)) {
            mDatabind.txtEditDistance.text = "总路程: ${editDsp.distance}"
        }
        // Empty or null names and statistics are shown as an empty string rather than left
        // unassigned.
        mDatabind.txtHasEditTitle.text =
            if (TextUtils.isEmpty(editDsp.dspName)) "" else editDsp.dspName
        mDatabind.txtHasEditDesc.text =
            if (TextUtils.isEmpty(editDsp.poiStatistics)) "" else editDsp.poiStatistics
        if (!TextUtils.isEmpty(editDsp.days)) {
            mDatabind.txtHasEditDays.text = "| ${editDsp.days}天行程"
        }
    }

    /**
     * Shows only the first footprint record; the "more" link, shown when there was more than one
     * record, opens the footprint H5 page without analytics parameters.
     */
    private fun initMineTracks(tracksDsp: DspEntity?, hasMore: Boolean) {
        if (tracksDsp == null) {
            mDatabind.llMineHistory.visibility = View.GONE
            return
        }
        mDatabind.llMineHistory.visibility = View.VISIBLE
        mDatabind.txtHistoryMore.visibility = if (hasMore) View.VISIBLE else View.GONE
        mDatabind.txtHistoryMore.setOnClickListener {
            WebViewFragment.startWebFragmentInActivity(
                requireContext(),
                "https://hybrid-app.travel.example/#/packageExp/pages/footprint/index"
            )
        }
        if (ValidateUtils.isNotEmptyString(tracksDsp.coverUrl)) {
            GlideUtil.load(requireContext(), tracksDsp.coverUrl, mDatabind.imgHistory)
        }
        // The date label always shows, with its value empty when startDate is empty.
        mDatabind.txtHistoryDate.text =
            "出发日期: ${if (TextUtils.isEmpty(tracksDsp.startDate)) "" else tracksDsp.startDate}"
        mDatabind.txtHistoryStart.text =
            if (TextUtils.isEmpty(tracksDsp.startAddress)) "" else tracksDsp.startAddress
        mDatabind.txtHistoryEnd.text =
            if (TextUtils.isEmpty(tracksDsp.endAddress)) "" else tracksDsp.endAddress
        mDatabind.txtHistoryDays.text = if (TextUtils.isEmpty(tracksDsp.days)) "" else tracksDsp.days
        mDatabind.txtHistoryDistance.text =
            if (TextUtils.isEmpty(tracksDsp.distance)) "" else tracksDsp.distance
        mDatabind.txtHistoryDesc.text =
            if (TextUtils.isEmpty(tracksDsp.poiStatistics)) "" else tracksDsp.poiStatistics
    }

    private fun initRecommend() {
        // Loading more asks for the next page with the same page size, while pull-to-refresh
        // reruns initQuest, which also resets mPage to 0 before asking for page 1.
        mDatabind.refreshRecommendList.isNestedScrollingEnabled = true
        mDatabind.refreshRecommendList.setOnLoadMoreListener {
            mViewModel.getExperienceRecommendList(mPageSize, ++mPage)
        }
        mDatabind.refreshRecommendList.setOnRefreshListener {
            initQuest()
        }
        rlLineRecommendLm = LinearLayoutManager(context)
        mDatabind.rlLineRecommend.layoutManager = rlLineRecommendLm
        // The adapter starts empty, and the recommendList observer fills it.
        recommendListAdapter = ExperienceRecommendListAdapter(null)
        mDatabind.rlLineRecommend.adapter = recommendListAdapter
        // rank_number and the dspCard index are both 1-based. The tapped itinerary is then loaded
        // by id alone, with no order id.
        recommendListAdapter?.setItemClick { item, position, _ ->
            val spmDspBean = SpmDspBean()
            spmDspBean.dsp_id = item.dspId
            spmDspBean.dsp_title = item.dspName
            spmDspBean.rank_number = (position + 1).toString()
            SpmUploadUtil.instance.setClickEvent(
                SpmUploadPage.Experience.value + ".JourneyRec@5.dspCard@${position + 1}",
                "推荐dsp点击",
                spmDspBean
            )
            getExperienceDspJourneyInfo(item.dspId, "", "")
        }
    }

    override fun createObserver() {
        // Each pictureBase64 result is appended, and the dialog opens only when the count equals
        // the voucher's code count. A voucher with three codes opens it on the third result, and
        // an empty or missing code list never opens it.
        mViewModel.checkCode.observe(this) { entity ->
            checkCodeInfoList.add(entity)
            if (checkCodeInfoList.size > 0 && (checkCodeBean?.checkCodeInfoList?.size != null && checkCodeBean?.checkCodeInfoList?.size == checkCodeInfoList.size)) {
                CommonDialog.newInstance()
                    .setLayoutId(R.layout.dialog_check_code)
                    .setConvertListener { holder, dialog ->
                        val imgClose = holder.getView<ImageView>(R.id.img_close)
                        val banner = holder.getView<ViewPager2>(R.id.banner_code)
                        banner.offscreenPageLimit = 1
                        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The
                        // 48 dp side padding with clipToPadding off lets the neighbouring codes
                        // show at the edges, and MarginPageTransformer adds a 10 dp gap.
                        val child = banner.getChildAt(0) as RecyclerView
                        val recyclerViewPadding = SizeUtil.dp2px(48f)
                        child.setPadding(recyclerViewPadding, 0, recyclerViewPadding, 0)
                        child.clipToPadding = false
                        val pageMargin = SizeUtil.dp2px(10f)
                        banner.setPageTransformer(MarginPageTransformer(pageMargin))
                        // The adapter is given the fragment's own list object.
                        val adapter = CheckCodeAdapter(checkCodeInfoList)
                        banner.adapter = adapter
                        imgClose.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    .setOutCancel(true)
                    .setDimAmout(0.5f)
                    .setGravity(Gravity.CENTER)
                    .show(childFragmentManager)
            }
        }
        // 监听路线规划返回 进行路线绘制
        mViewModel.navigationDTOList.observe(this) {
            // Empty or null route lists are ignored, so the map keeps the previous route.
            if (ValidateUtils.isNotEmptyCollection(it)) {
                mMapDelegate?.mapManager?.showRouteAnimation(it, false)
            }
        }
        // 监听dsp返回，绑定地图方案
        mViewModel.dspData.observe(this) {
            // Called with the previous audioUrl and false, as onPause and onHiddenChanged do,
            // before a new itinerary can replace audioUrl.
            MediaStoreUtils.playMusic(activity, AudioManager.STREAM_MUSIC, audioUrl, false)
            if (null != it) {
                // Each new itinerary scrolls the page back to the top.
                mDatabind.nestedScrollView.scrollTo(0, 0)
                // Empty audio URLs or template ids keep the previous values, so a later itinerary
                // without them reuses the earlier ones.
                if (!TextUtils.isEmpty(it.audioUrl)) {
                    audioUrl = it.audioUrl
                }
                if (!TextUtils.isEmpty(it.journeyTemplateId)) {
                    journeyTemplateId = it.journeyTemplateId
                }
                // A non-empty dspId triggers the route request whose result navigationDTOList
                // draws. It also updates the shared analytics bean that later click events carry.
                if (!TextUtils.isEmpty(it.dspId)) {
                    currentDspId = it.dspId
                    mViewModel.getNavigationInfo(currentDspId)
                    currentDspSpm.dsp_id = it.dspId
                    currentDspSpm.dsp_title = it.dspName
                }
                // The video area shows only with a non-empty video URL. The cover image comes from
                // videoCover first, then the itinerary coverUrl, and finally the video URL itself.
                if (null != it.video) {
                    if (!TextUtils.isEmpty(it.video?.videoUrl)) {
                        videoUrl = it.video?.videoUrl!!
                        mDatabind.xflVideo.visibility = View.VISIBLE
                        if (ValidateUtils.isNotEmptyString(it.video!!.videoCover)) {
                            GlideUtil.load(
                                requireContext(),
                                it.video!!.videoCover,
                                mDatabind.imgVideo
                            )
                        } else if (ValidateUtils.isNotEmptyString(it.coverUrl)) {
                            GlideUtil.load(
                                requireContext(),
                                it.coverUrl,
                                mDatabind.imgVideo
                            )
                        } else {
                            GlideUtil.load(
                                requireContext(),
                                it.video!!.videoUrl,
                                mDatabind.imgVideo
                            )
                        }
                    } else {
                        mDatabind.xflVideo.visibility = View.GONE
                    }
                } else {
                    mDatabind.xflVideo.visibility = View.GONE
                }
                // Any type other than 1 takes the recommended branch and shows the bottom edit
                // bar.
                if (it.type == 1) {
                    // type为1是我的行程 走探路
                    initTopDsp(it)
                    mDatabind.llBottomEdit.visibility = View.GONE
                } else {
                    // type为2是推荐行程 走编辑
                    initTopRecommendDsp(it)
                    mDatabind.llBottomEdit.visibility = View.VISIBLE
                }
            }
        }
        // 推荐列表返回
        mViewModel.recommendList.observe(this) {
            // The refresh indicator is closed on every response, whether it arrived through
            // pull-to-refresh or not.
            mDatabind.refreshRecommendList.finishRefresh()
            if (null != it) {
                if (null != it.records) {
                    it.records?.apply {
                        // 第一页
                        if (mPage == 1) {
                            recommendListAdapter?.refresh(this)
                        } else {
                            recommendListAdapter?.loadMore(this)
                        }
                        //是否有下一页
                        val totalCount = it.total
                        if (recommendListAdapter?.items != null) {
                            val recommendCount = recommendListAdapter?.itemCount
                            if (recommendCount!! >= totalCount) {
                                //设置之后 不能上拉加载更多
                                mDatabind.refreshRecommendList.finishLoadMoreWithNoMoreData()
                            } else {
                                mDatabind.refreshRecommendList.finishLoadMore(true)
                            }
                        } else {
                            mDatabind.refreshRecommendList.finishLoadMore(true)
                        }
                    }
                } else {
                    // A response without records closes load-more; a null response, or a failed
                    // request, reports the load as failed and steps the page back, so it can be
                    // retried.
                    mDatabind.refreshRecommendList.finishLoadMoreWithNoMoreData()
                }
            } else {
                mPage--
                mDatabind.refreshRecommendList.finishLoadMore(false)
            }
            // The whole recommendation section is hidden while the adapter is empty, after any
            // outcome.
            if (recommendListAdapter?.items == null || recommendListAdapter?.itemCount!! <= 0) {
                mDatabind.llLineRecommend.visibility = View.GONE
            } else {
                mDatabind.llLineRecommend.visibility = View.VISIBLE
            }
        }

        mViewModel.hasVlogRight.observe(this) {
            // The vlog-creation entry shows only when the whitelist check reports true.
            mDatabind.flCreateVideo.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 我的脚印结果
        mViewModel.mineTrackList.observe(this) {
            // The first footprint record is shown, and "more" appears when there are at least two
            // records; a null or empty result hides the section.
            if (null != it) {
                if (ValidateUtils.isNotEmptyCollection(it.records)) {
                    initMineTracks(it.records!![0] as DspEntity, it.records!!.size > 1)
                } else {
                    initMineTracks(null, false)
                }
            } else {
                initMineTracks(null, false)
            }
        }
        // 我编辑过的列表
        mViewModel.mineEditedList.observe(this) {
            // Same rule as the footprints: only the first edited record, and "more" for two or
            // more.
            if (null != it) {
                if (ValidateUtils.isNotEmptyCollection(it.records)) {
                    initEdited(it.records!![0] as DspEntity, it.records!!.size > 1)
                } else {
                    initEdited(null, false)
                }
            } else {
                initEdited(null, false)
            }
        }
        // 我的已支付列表
        mViewModel.minePaidList.observe(this) {
            // The paid section takes the whole record list, and null or empty hides it.
            if (null != it) {
                if (ValidateUtils.isNotEmptyCollection(it.records)) {
                    initPaidDsp(it.records!!)
                } else {
                    initPaidDsp(null)
                }
            } else {
                initPaidDsp(null)
            }
        }
    }

    /**
     * 获取体验行程信息
     */
    private fun getExperienceDspJourneyInfo(
        dspId: String,
        uninterestedId: String,
        orderId: String
    ) {
        LogUtil.i("getExperienceDspJourneyInfo:", dspId)
        // Only non-empty arguments are set on the request, so the others keep BaseRequest's
        // defaults; a call with ("", "42", "") sets just uninterestedDspId.
        val request = BaseRequest()
        if (!TextUtils.isEmpty(dspId)) {
            request.dspId = dspId
        }
        if (!TextUtils.isEmpty(uninterestedId)) {
            request.uninterestedDspId = uninterestedId
        }
        if (!TextUtils.isEmpty(orderId)) {
            request.orderId = orderId
        }
        mViewModel.getExperienceDspJourneyInfo(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the map together with the view hierarchy it was attached to.
        mMapDelegate?.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapDelegate?.onDestroy()
        // Matches the EventBus registration made in initView.
        EventMassage.unregister(this)
        lifecycle.currentState
    }

    override fun onResume() {
        super.onResume()
        // The open time is reset, so the next close event reports from this resume.
        openTime = System.currentTimeMillis().toString()
        SpmUploadUtil.instance.setPageOpenEvent(SpmUploadPage.Experience.value)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycle.currentState
        // Becoming hidden calls playMusic as onPause does and sends the close event with openTime;
        // becoming visible again sends nothing here.
        if (hidden) {
            MediaStoreUtils.playMusic(activity, AudioManager.STREAM_MUSIC, audioUrl, false)
            //发送埋点数据
            SpmUploadUtil.instance.setPageCloseEvent(
                SpmUploadPage.Experience.value, openTime
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause passes the current audioUrl to playMusic with false.
        MediaStoreUtils.playMusic(activity, AudioManager.STREAM_MUSIC, audioUrl, false)
    }

    /**
     * Delivered on the main thread. Only events coded EXPERIENCE_FRAGMENT are handled: they
     * replace both ids and rerun initQuest, which reloads the itinerary and every list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDspPushEvent(event: EventBusBean<DspRequest>) {
        if (event.code == EventCode.EXPERIENCE_FRAGMENT) {
            val data = event.data
            currentDspId = data.dspId
            currentOrderId = data.orderId
            initQuest()
        }
    }
}
