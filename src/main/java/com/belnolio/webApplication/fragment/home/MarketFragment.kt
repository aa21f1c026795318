/*
 * Shows a home market tab: it loads a destination list from the server, builds one tab title per
 * destination, and for the selected destination shows three theme pictures in a list header above
 * a paged two-column product grid. Control runs initView → refresh → requestDestinationList, whose
 * success handler fills mFragments, builds the tab indicator and calls onLoadData. onLoadData
 * picks the destination at currentIndex, updates the header and restarts paging at page 1 through
 * requestProductList. mPage is shared by the pull-refresh and load-more listeners and the response
 * handlers, which step it back when a later page fails. Product and theme clicks send a tracking
 * event and open a web page, while onResume and onHiddenChanged send page open and close events.
 */
package com.belnolio.webApplication.fragment.home

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.comon.view.CommonPageTitleView
import com.belnolio.comon.view.ImagePageIndicator
import com.belnolio.webApplication.R
import com.belnolio.webApplication.adapter.ProductListAdapter
import com.belnolio.webApplication.databinding.DataFragmentMarketBinding
import com.belnolio.webApplication.fragment.ProductListFragment
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.DestinationResponse
import com.belnolio.webApplication.net.bean.ProductListResponse
import com.belnolio.webApplication.utils.SpmUploadPage
import com.belnolio.webApplication.utils.SpmUploadUtil
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xui.widget.imageview.RadiusImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页-市场
 */
class MarketFragment: BaseMvvmFragment<MarketViewModel,DataFragmentMarketBinding>() {

    /**
     * Page size sent with every product request, together with mPage.
     */
    private val mPageSize = 20
    /**
     * Page number, starting at 1. It is raised before each load-more request and lowered again
     * when that page comes back empty or fails, so the next load-more asks for the same page.
     */
    var mPage = 1
    /**
     * Set by onLoadData from the selected destination. It is used for the product request and for
     * the theme page URL.
     */
    private var destId: String? = null
    private var destName: String? = null//目的地名称
    /**
     * Latest destination list from the server, indexed by currentIndex.
     */
    private var mDestinationList: ArrayList<DestinationResponse>? = null
    /**
     * Selected tab index into both mDestinationList and mFragments. Starting at 0 means the first
     * destination loads once the list arrives.
     */
    private var currentIndex = 0
    /**
     * One entry per destination. Here each entry only supplies the icon and name for its tab
     * title.
     */
    private var mFragments: ArrayList<ProductListFragment> = ArrayList()
    private var navigator: CommonNavigator? = null
    private var header: View? = null
    private var ll_tj: View? = null
    private var mThemeSubjectPic1: RadiusImageView? = null
    private var mThemeSubjectPic2: RadiusImageView? = null
    private var mThemeSubjectPic3: RadiusImageView? = null
    /**
     * Subjects of the selected destination, set only when there are at least three of them.
     */
    private var themeVenues: java.util.ArrayList<DestinationResponse.ThemeVenue>? = null
    /**
     * When the page last became visible. It is sent with the close event and reset in onResume.
     */
    private var openTime = System.currentTimeMillis().toString()

    open var mAdapter: ProductListAdapter? = null

    /**
     * Order matters: the list and adapter must exist before the header is added and before refresh
     * starts requests whose handlers use mAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventMassage.register(this);
        initRecommendList()
        setHeader()
        refresh()
    }

    private fun initRecommendList() {
        mDatabind.listFragmentDest.visibility = View.VISIBLE
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets the staggered layout move items between the two columns to close gaps left by items
        // of uneven height.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mDatabind.listFragmentDest.layoutManager = manager
        //设置item改变时不选中（上下拉）
        if (mDatabind.listFragmentDest.itemAnimator is DefaultItemAnimator) {
            (mDatabind.listFragmentDest.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        } else if (mDatabind.listFragmentDest.itemAnimator is SimpleItemAnimator) {
            (mDatabind.listFragmentDest.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // A zero change duration makes items that change on refresh redraw at once instead of
        // cross-fading.
        if (mDatabind.listFragmentDest.itemAnimator != null) {
            mDatabind.listFragmentDest.itemAnimator?.changeDuration = 0
        }
        mDatabind.listFragmentDest.setHasFixedSize(true)
        mAdapter = ProductListAdapter(this)
        mDatabind.listFragmentDest.adapter = mAdapter
        // The adapter position is 0-based and is replaced below by a 1-based value for the
        // tracking path; the third card gives itemCard@3. The tracking event and the web page
        // parameters use the same path.
        mAdapter?.setOnItemClickListener { view, item, position ->
            //埋点
            val position = position+1;
            SpmUploadUtil.getInstance()
                .setClickEvent(SpmUploadPage.HomeMarket.value+".itemRecFloor@2.itemCard@${position}","商品点击",item);
            WebViewFragment.startWebFragmentInActivity(requireContext(),
                Constants.getProductH5Url(
                    item.stdId,
                    item.productType,
                    item.poiId,
                    item.poiType,
                    item.supplierProductId
                ),
                SpmUploadUtil.getInstance().getAppSpmParam(SpmUploadPage.HomeMarket.value+".itemRecFloor@2.itemCard@${position}"))
        }
        // Called only after the adapter is set, because the listeners registered there lead to
        // adapter updates.
        initRefreshLayout()
    }


    /**
     * Builds the header once and keeps its picture views in fields, so updateSubjectPics can later
     * reload their images and add or remove the header.
     */
    private fun setHeader() {
        val inflater = LayoutInflater.from(context)

        header = inflater.inflate(R.layout.layout_home_market_header, null,)

        mDatabind.listFragmentDest.addHeaderView(header)
        ll_tj = header?.findViewById(R.id.ll_tj)
        mThemeSubjectPic1 = header?.findViewById(R.id.iv_market_top_image_1);
        mThemeSubjectPic2 = header?.findViewById(R.id.iv_market_top_image_2);
        mThemeSubjectPic3 = header?.findViewById(R.id.iv_market_top_image_3);


        // Example on a 1080 px wide screen: width = 501, big picture height = 431, each small
        // picture height = 207.
        val width = (SizeUtil.getScreenW(requireContext()) * 0.464).toInt()

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val height  = (width * 0.8620689655172413).toInt()
        layoutParams.height = height
        var mTopLayoutParams: ViewGroup.LayoutParams? = layoutParams
        // The container gets new params: full width, with the big picture's height.
        ll_tj?.layoutParams = mTopLayoutParams
        mTopLayoutParams = mThemeSubjectPic1?.layoutParams
        mTopLayoutParams?.height = height;
        mTopLayoutParams?.width = width;
        mThemeSubjectPic1?.layoutParams = mTopLayoutParams;

        mTopLayoutParams = mThemeSubjectPic2?.layoutParams;
        mTopLayoutParams?.width = width;
        mTopLayoutParams?.height = (width * 0.41379310344827586).toInt();
        mThemeSubjectPic2?.layoutParams = mTopLayoutParams;

        mTopLayoutParams = mThemeSubjectPic3?.layoutParams;
        mTopLayoutParams?.width = width;
        mTopLayoutParams?.height = (width * 0.41379310344827586).toInt();
        mThemeSubjectPic3?.layoutParams = mTopLayoutParams;

        // Each picture passes its index into themeVenues, from 0 to 2.
        mThemeSubjectPic1?.setOnClickListener(View.OnClickListener {
            //埋点
            uploadSubjectEvent(0)

        });
        mThemeSubjectPic2?.setOnClickListener(View.OnClickListener {

            uploadSubjectEvent(1)

        });

        mThemeSubjectPic3?.setOnClickListener(View.OnClickListener {
            uploadSubjectEvent(2)

        });

    }

      /**
       * Ignores clicks made before subjects are loaded, or whose index has no subject. Otherwise
       * it tracks the click with a 1-based card number and opens the play list page for destId and
       * that subject's id.
       */
      private fun uploadSubjectEvent(position:Int) {
        if (ValidateUtils.isEmptyCollection(themeVenues)) {
            return
        }
        if (position < themeVenues!!.size) {
            //埋点
            val themeVenue = themeVenues!![position]
            SpmUploadUtil.getInstance()
                .setClickEvent(
                    SpmUploadPage.HomeMarket.value+".subjectFloor@1.subjectCard@${position+1}",
                    "主题点击",
                    themeVenue
                )
            //跳转
            WebViewFragment.startWebFragmentInActivity(
                context,Constants.getproductPlayList(destId,themeVenue.subjectId.toString()) ,
                SpmUploadUtil.getInstance().getAppSpmParam(SpmUploadPage.HomeMarket.value+".subjectFloor@1.subjectCard@${position+1}"))
        }
    }

    /**
     * Pull-refresh and load-more are handled by the outer refresh layout. The list's own versions
     * are switched off so that only one mechanism fires. Auto load-more triggers a request when
     * the list is scrolled to its end.
     */
    private fun initRefreshLayout() {
        mDatabind.refreshFragmentDestList.setEnableRefresh(true)
        mDatabind.refreshFragmentDestList.setEnableHeaderTranslationContent(false)
        mDatabind.listFragmentDest.setPullRefreshEnabled(false)
        mDatabind.listFragmentDest.setLoadingMoreEnabled(false)
        mDatabind.refreshFragmentDestList.setEnableLoadMore(true)
        mDatabind.refreshFragmentDestList.setEnableAutoLoadMore(true)
        //加载更多
        mDatabind.refreshFragmentDestList.setOnLoadMoreListener { //加载更多
            mPage++
            requestProductList()

        }
        //刷新
        mDatabind.refreshFragmentDestList.setOnRefreshListener {
            // Pull-to-refresh reloads only the current destination's header and products. It does
            // not fetch the destination list again.
            mPage = 1
            onLoadData()
        }
    }

    override fun getWrapView(): View? {
        return mDatabind.refreshFragmentDestList
    }

    /**
     * Requests page mPage of destId's products. The network call runs on the IO scheduler, and
     * results come back on the main thread because the handlers change views.
     */
    private fun requestProductList() {
        val observable = HttpServerHolder.instance.server.getProductList(
            mPage,
            mPageSize,
            destId,
            "-1"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(
            object : BaseHttpObserver<BasePageResponse<ProductListResponse>>(activity, false) {
                override fun handleResponseData(data: BasePageResponse<ProductListResponse>?) {
                    if (data != null) {
                        // A non-empty page 1 replaces the adapter's contents and clears the
                        // no-more-data flag. Later non-empty pages are appended.
                        if (data.records != null && data.records.size > 0) {
                            mDatabind.layoutEmptyDest.rlNull.visibility = View.GONE
                            val dataList = data.records
                            if (mPage == 1) {
                                mDatabind.refreshFragmentDestList.resetNoMoreData()
                                mDatabind.refreshFragmentDestList.finishRefresh()
                                mAdapter?.refresh(dataList)
                            } else {
                                mDatabind.refreshFragmentDestList.finishLoadMore()
                                mAdapter?.loadMore(dataList)
                            }
                        } else {
                            // An empty page 1 clears the grid and shows the empty view. An empty
                            // later page rolls mPage back: if page 3 is empty, mPage returns to 2,
                            // so the next load-more asks for page 3 again.
                            if (mPage == 1) {
                                mDatabind.refreshFragmentDestList.resetNoMoreData()
                                mDatabind.refreshFragmentDestList.finishRefresh(false)
                                mAdapter?.clear()
                                mDatabind.layoutEmptyDest.rlNull.visibility = View.VISIBLE
                            } else {
                                mPage--
                                mDatabind.refreshFragmentDestList.finishLoadMore(false)
                            }
                        }
                        // Load-more stops once the adapter's item count reaches the server's
                        // total. For example, with a total of 45 and 20 per page, the third page
                        // brings the count to 45.
                        if (mAdapter?.itemCount!! >= data.total) {
                            mDatabind.refreshFragmentDestList.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // A null body is handled the same way as a request error.
                        if (mPage == 1) {
                            mDatabind.refreshFragmentDestList.finishRefresh(false)
                            mDatabind.layoutEmptyDest.rlNull.visibility = View.VISIBLE
                        } else {
                            mPage--
                            mDatabind.refreshFragmentDestList.finishLoadMore(false)
                        }
                    }
                }

                // Same rollback as a null body: page 1 shows the empty view, and a later page
                // steps mPage back.
                override fun handleError(e: Throwable): Boolean {
                    if (mPage == 1) {
                        mDatabind.refreshFragmentDestList.finishRefresh(false)
                        mDatabind.layoutEmptyDest.rlNull.visibility = View.VISIBLE
                    } else {
                        mPage--
                        mDatabind.refreshFragmentDestList.finishLoadMore(false)
                    }
                    return true
                }
            })
    }


    /**
     * Does nothing until a destination list is loaded. A disabled destination shows rlEable and
     * hides the list. An enabled one refreshes the header, clears the grid and restarts at page 1.
     */
    private fun onLoadData() {
        if (mDestinationList == null || mDestinationList!!.isEmpty()) {
            return
        }
        val mCurrentDestination = mDestinationList!![currentIndex]
        destId = mCurrentDestination.destinationId
        if (mCurrentDestination.isEnable) {
            mDatabind.rlEable.visibility = View.GONE
            mDatabind.refreshFragmentDestList.visibility = View.VISIBLE
            showContent()
            updateSubjectPics(mCurrentDestination)
            mAdapter?.clear()
            mPage = 1
            requestProductList()
        } else {
            mDatabind.rlEable.visibility = View.VISIBLE
            mDatabind.refreshFragmentDestList.visibility = View.GONE
        }
    }

    /**
     * Runs the base refresh first, then fetches destinations again. That rebuilds the tabs and
     * reloads the current destination.
     */
    override fun refresh() {
        super.refresh()
        requestDestinationList()
    }

    private fun requestDestinationList() {
        // No request is made while the server instance is null.
        if (HttpServerHolder.instance.server == null) {
            return
        }
        val observable = HttpServerHolder.instance.server.destinationList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(
            object : BaseHttpObserver<List<DestinationResponse>>(context, false) {
                override fun handleResponseData(data: List<DestinationResponse>?) {
                    // Cleared on every response, including empty ones, so the tab titles always
                    // follow the latest list.
                    mFragments.clear()
                    if (data == null || data.isEmpty()) {
                        showEmpty()
                        return
                    }
                    showContent()
                    mDestinationList = data as ArrayList<DestinationResponse>
                    for (destinationResponse in mDestinationList!!) {
                        val productListFragment = ProductListFragment(
                            destinationResponse.destinationName,
                            "",
                            destinationResponse.destinationId.toString()
                        )
                        mFragments.add(productListFragment)
                    }
                    // The indicator is built before onLoadData. currentIndex keeps its earlier
                    // value across reloads.
                    initIndicator()
                    onLoadData()
                }

                override fun handleError(e: Throwable): Boolean {
                    showFailed()
                    return true
                }
            })
    }

    /**
     * A new navigator is made each time the destination list arrives. Titles are read from
     * mFragments by index, and tapping a title calls selectPage.
     */
    private fun initIndicator() {
        navigator = CommonNavigator(context)
        //设置为自由模式
        navigator?.isAdjustMode = false
        //设置adapter
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPageTitleView(context)
                titleView.setImage(mFragments[index].icon)
                titleView.setText(mFragments[index].name)
                // Unselected titles are grey at 14; the selected title is black at 16 and bold.
                titleView.setNormalColor(0xFF666666.toInt())
                titleView.setSelectedColor(0xFF000000.toInt())
                titleView.setNeedBold(true)
                titleView.setSelectedTextSize(16)
                titleView.setNormalTextSize(14)
                titleView.setOnClickListener { selectPage(index) }
                return titleView
            }

            // The marker under the selected title is the ic_market_tab image, drawn with 9 dp
            // bottom padding.
            override fun getIndicator(context: Context): IPagerIndicator {
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_market_tab)
                val indicator = ImagePageIndicator(context)
                indicator.setImage(bitmap)
                indicator.setBottomPadding(SizeUtil.dp2px(9f))
                return indicator
            }
        }

        mDatabind.indicatorMarketBottom?.setNavigator(navigator)
        navigator?.notifyDataSetChanged()
    }
    /**
     * Tapping the current tab, or any tab while there are no destinations, does nothing. Otherwise
     * it moves the indicator, stores the index and reloads content for that destination.
     */
    private fun selectPage(index: Int) {
        if (index == currentIndex) {
            return
        }
        if (mFragments.isEmpty()) {
            return
        }
        mDatabind.indicatorMarketBottom.onPageSelected(index)
        currentIndex = index
        onLoadData()
        EventMassage.register(this@MarketFragment)
    }
    /**
     * The header is always removed first. It is added back only while the fragment has an activity
     * and the destination has at least three subjects, so destinations with fewer subjects show no
     * header.
     */
    private fun updateSubjectPics(mCurrentDestination: DestinationResponse?) {
        header?.let { mDatabind.listFragmentDest.removeHeaderView(it) }
        if (activity == null) {
            return
        }
        if (mCurrentDestination == null || mCurrentDestination.subjectList == null
            || mCurrentDestination.subjectList.size < 3
        ) {
            return
        }
        mDatabind.listFragmentDest.addHeaderView(header)
        mDatabind.listFragmentDest.invalidate()
        themeVenues = mCurrentDestination.subjectList as java.util.ArrayList<DestinationResponse.ThemeVenue>
        // Only the first three subjects are shown. A subject without imageUrl leaves the picture
        // from the earlier destination in place.
        themeVenues?.get(0)?.imageUrl?.let {
            GlideUtil.load(requireContext(),
                it, mThemeSubjectPic1)
        }
        themeVenues?.get(1)?.imageUrl?.let {
            GlideUtil.load(requireContext(),
                it, mThemeSubjectPic2)
        }
        themeVenues?.get(2)?.imageUrl?.let {
            GlideUtil.load(requireContext(),
                it, mThemeSubjectPic3)
        }
    }


    /**
     * Marked sticky, so an event of this type that was already posted can also be delivered when
     * the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onMessageEvent(event: EventBusBean<String>) {
        if (event.code == EventCode.PUSH_NO_NET_EXPIRED) {
            showFailed()
        }
    }

    /**
     * When hidden, sends the close event using the time of the last resume and unregisters.
     * Registering again happens in onResume or selectPage.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(hidden){
            SpmUploadUtil.getInstance().setPageCloseEvent(SpmUploadPage.HomeMarket.value,openTime);
            EventMassage.unregister(this@MarketFragment)
        }
    }

    /**
     * Resets openTime so the next close event is measured from this resume, then sends the open
     * event and registers for events.
     */
    override fun onResume() {
        super.onResume()
        openTime =  System.currentTimeMillis().toString()
        SpmUploadUtil.getInstance().setPageOpenEvent(SpmUploadPage.HomeMarket.value);
        EventMassage.register(this@MarketFragment)
    }
}
