/*
 * Shows a destination page made of three parts: a header with the chosen destination's cover, name
 * and introduction; a stack of content sections built from that destination's tab list; and a
 * two-column product feed that pages. initView builds the header and the list, then refresh()
 * fetches the destinations and picks either the one saved in SPUtils or the first entry.
 * updateCurrentDest draws the header, saves the choice and calls requestContentData, and each tab
 * in its reply adds a view and starts that section's own request. The recommend-list tab restarts
 * requestProductList at page 1. mPage is shared by pull-to-refresh, load-more and that tab, and
 * mCurrentDest must be set before any content request, because those requests dereference it with
 * !!.
 */
package com.belnolio.webApplication.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.net.BaseResponse
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.AppUtil
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.SPUtils
import com.belnolio.comon.util.SizeUtil
import com.belnolio.webApplication.R
import com.belnolio.webApplication.adapter.ProductListAdapter
import com.belnolio.webApplication.databinding.DataFragmentDestinationBinding
import com.belnolio.webApplication.databinding.DataLayoutDestHeaderBinding
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.DestinationMediaResponse
import com.belnolio.webApplication.net.bean.DestinationRecommendLineResponse
import com.belnolio.webApplication.net.bean.DestinationResponse
import com.belnolio.webApplication.net.bean.DestinationTabListResponse
import com.belnolio.webApplication.net.bean.DestinationTopicResponse
import com.belnolio.webApplication.net.bean.ProductListResponse
import com.belnolio.webApplication.utils.SpmUploadPage
import com.belnolio.webApplication.utils.SpmUploadUtil
import com.belnolio.webApplication.view.DestinationItemView
import com.belnolio.webApplication.view.DestinationSelectDialog
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton
import com.xuexiang.xutil.common.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the destination tab, with a DestinationViewModel and the data-bound
 * DataFragmentDestinationBinding layout.
 */
class DestinationFragment : BaseMvvmFragment<DestinationViewModel, DataFragmentDestinationBinding>() {

    /**
     * Number of products asked for per page in requestProductList, used together with mPage.
     */
    private val mPageSize = 10

    /**
     * Timestamp string of the latest onResume, passed with the close event when the fragment is
     * hidden so that event pairs with the last open.
     */
    private var openTime  = System.currentTimeMillis().toString()

    /**
     * One-based product page index. refresh and the recommend-list tab set it back to 1, load-more
     * raises it, and a failed load-more lowers it again so the next try asks for the same page.
     */
    internal var mPage = 1
    internal lateinit var headerBinding: DataLayoutDestHeaderBinding
    /**
     * Null until the destination list arrives or a destination is picked in the dialog. The
     * content and product requests read it with !!, so they are only started after it is set.
     */
    internal var mCurrentDest: DestinationResponse? = null
    /**
     * Full destination list from the last successful request, handed to the selection dialog.
     */
    internal var mDestList: List<DestinationResponse>? = null

    /**
     * Built on the first tap of the destination name and reused after that; later taps only push
     * the current list and selection into it.
     */
    private var mDestDialog: DestinationSelectDialog? = null

    /**
     * Hiding through a fragment show/hide transaction stops event delivery and sends the
     * page-close event with openTime. Showing the fragment again subscribes it again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            EventMassage.unregister(this)
            SpmUploadUtil.getInstance().setPageCloseEvent(SpmUploadPage.Destination.value,openTime)
        } else {
            EventMassage.register(this)
        }
    }

    /**
     * Runs at start-up and on every pull-to-refresh. It restarts the whole chain from the
     * destination list and registers this fragment for EventBus events.
     */
    override fun refresh() {
        super.refresh()
        mPage = 1
        requestDestinationList()
        EventMassage.register(this)
    }

    /**
     * addHeader must run before refresh, because updateCurrentDest writes into headerBinding, a
     * lateinit. initRecommendList must also run first, because it creates mAdapter, which the
     * content and product callbacks use with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutEmptyDest.rlNull.visibility = View.GONE
        addHeader()
        initRecommendList()
        refresh()
    }

    /**
     * Each resume resets openTime and reports a page-open event, so a later hide closes this
     * visit.
     */
    override fun onResume() {
        super.onResume()
        openTime = System.currentTimeMillis().toString()
        SpmUploadUtil.getInstance().setPageOpenEvent(SpmUploadPage.Destination.value)
    }

    /**
     * The header is inflated without a parent and added as the list's header view, so it scrolls
     * together with the products. The hot title stays hidden until a recommend-list tab shows it.
     */
    private fun addHeader() {
        val inflater = LayoutInflater.from(requireContext())
        headerBinding =
            DataBindingUtil.inflate(inflater, R.layout.data_layout_dest_header, null, false)
        val headView = headerBinding.root
        mDatabind.listFragmentDest.addHeaderView(headView)
        headerBinding.tvHotTitle.visibility = View.GONE
        headerBinding.tvFragmentDestDescMore.setOnClickListener {
            // Reports the click with the current destination, then opens its detail page in a web
            // fragment, passing the same spm path as a parameter.
            SpmUploadUtil.getInstance().setClickEvent(
                SpmUploadPage.Destination.value + ".destIntro@1.view@1", "顶部banner查看点击", mCurrentDest
            )
            WebViewFragment.startWebFragmentInActivity(
                context,
                Constants.destinationDetail(mCurrentDest!!.destinationId), SpmUploadUtil.getInstance().getAppSpmParam(SpmUploadPage.Destination.value + ".destIntro@1.view@1")
            )
        }

        headerBinding.tvFragmentDestName.setOnClickListener {
            // Tapping the destination name opens the selection dialog.
            showDestSelectDialog()
        }



    }

    /**
     * Tab id of the recommend-list section, sent with every product-page request. It stays null
     * until such a tab arrives and keeps its last value after that.
     */
    internal var liketabid: String? = null

    /**
     * Loads all destinations. An empty or null list shows the empty state; otherwise a current
     * destination is chosen and the content for it is loaded.
     */
    private fun requestDestinationList() {
     val observer=   object : BaseHttpObserver<List<DestinationResponse>>(activity) {
            override fun handleResponseData(data: List<DestinationResponse>?) {
                if (data == null || data.isEmpty()) {
                    showEmpty()
                    return
                }
                mDestList = data
                //获取上次打开的目的地
                val json = SPUtils.getInstance().getStringValue(AppUtil.getApp().applicationContext, "private_protocol", "decs_key", "")
                mCurrentDest = if (StringUtils.isEmpty(json)) {
                    data[0]
                } else {
                    // The restored object is parsed from the stored JSON, so it is a separate
                    // object rather than one of the entries in data.
                    JsonUtil.fromJson(
                        json,
                        DestinationResponse::class.java
                    )
                }
                updateCurrentDest()
                showContent()
            }

            override fun handleError(e: Throwable): Boolean {
                // Stops the refresh spinner as failed and switches to the failure state.
                mDatabind.refreshFragmentDestList.finishRefresh(false)
                showFailed()
                return true
            }
        }

        // The request runs on the IO scheduler and its results arrive on the main thread, where
        // the observer can touch views.
        val observable: Observable<BaseResponse<List<DestinationResponse>>> =
            HttpServerHolder.getInstance().server.destinationList.subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(observer)
    }

    /**
     * Does nothing without a context or a destination. The cover is videoCoverUrl, or
     * backgroundImgUrl when that is empty: for example, videoCoverUrl "" and backgroundImgUrl
     * "b.jpg" loads b.jpg. The choice is saved as JSON for the next start, and the content
     * sections are then reloaded.
     */
    fun updateCurrentDest() {
        if (context == null || mCurrentDest == null) {
            return
        }

        if (context == null) {
            return
        }
        var cover = mCurrentDest!!.videoCoverUrl
        if (StringUtils.isEmpty(cover)) {
            cover = mCurrentDest!!.backgroundImgUrl
        }
        GlideUtil.load(requireContext(), cover!!, headerBinding.ivFragmentDestTop)
        headerBinding.tvFragmentDestName.text = mCurrentDest!!.destinationName
        headerBinding.tvFragmentDestDesc.text = mCurrentDest!!.introduce
        SPUtils.getInstance().setStringValue(AppUtil.getApp().applicationContext, "private_protocol", "decs_key", JsonUtil.toJson(mCurrentDest))
        requestContentData()
    }

    /**
     * Without a current destination and a list, there is nothing to choose from, so the dialog is
     * not shown.
     */
    private fun showDestSelectDialog() {
        if (mCurrentDest == null || mDestList == null) {
            return
        }
        if (mDestDialog == null) {
            mDestDialog = DestinationSelectDialog(activity, mDestList, mCurrentDest)
            // The listener is set only when the dialog is created. Each pick replaces mCurrentDest
            // and rebuilds the header and sections through updateCurrentDest.
            mDestDialog!!.setSelectedListener { selectedItem ->
                mCurrentDest = selectedItem
                updateCurrentDest()
            }
        } else {
            mDestDialog!!.updateData(mDestList, mCurrentDest)
        }
        mDestDialog!!.show()
    }

    /**
     * Loads the section tabs for mCurrentDest and builds one view per known tab type, in server
     * order. Each section view then fills itself, or is removed, through its own request.
     */
    private fun requestContentData() {

        val observer: BaseHttpObserver<List<DestinationTabListResponse?>?> = object : BaseHttpObserver<List<DestinationTabListResponse?>?>(activity) {
            override fun handleResponseData(data: List<DestinationTabListResponse?>?) {
                mDatabind.refreshFragmentDestList.finishRefresh()
                // Every destination switch rebuilds the sections, so views from the previous
                // destination are cleared first, also when this one has none.
                headerBinding.llFragmentDestContentContainer.removeAllViews()
                // A null context means the fragment is detached, so the whole content block is
                // hidden and nothing is built. Without sections the previous products go too.
                if (data == null || context == null || data.isEmpty()) {
                    headerBinding.rlXuiLl.visibility = View.GONE
                    headerBinding.tvHotTitle.visibility = View.GONE
                    mAdapter!!.clear()
                    return
                }

                headerBinding.rlXuiLl.visibility = View.VISIBLE

                for (type in data) {
                    // Stamps the current destination id on each tab before that tab is passed to
                    // its section view.
                    type?.destinationId = mCurrentDest!!.destinationId
                    val param = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each section is placed 10 dp below the one before it.
                    param.topMargin = SizeUtil.dp2px(10f)

                    // Hot-topic section: the view is added first, then its content is requested.
                    // The refresh button repeats the same request for this item view.
                    if (DestinationTabListResponse.TAB_TYPE_HOT_TOPIC == type?.destPageTabType) {
                        val itemView = DestinationItemView(context)
                        itemView.setType(type)
                        headerBinding.llFragmentDestContentContainer.addView(itemView, param)

                        // findViewById searches the whole container and returns the first view
                        // with this id.
                        val btnRefresh = headerBinding.llFragmentDestContentContainer
                            .findViewById<ShadowButton>(R.id.btn_dest_issue_refresh)
                        btnRefresh.setOnClickListener { requestHotIssueData(itemView, type.tabId, type.destPageTabType) }
                        requestHotIssueData(itemView, type.tabId, type.destPageTabType)
                    } else if (DestinationTabListResponse.TAB_TYPE_NOTE == type?.destPageTabType || DestinationTabListResponse.TAB_TYPE_VIDEO == type?.destPageTabType) {
                        val itemView = DestinationItemView(context)
                        itemView.setType(type)
                        headerBinding.llFragmentDestContentContainer.addView(itemView, param)
                        requestMediaData(itemView, type.tabId, type.destPageTabType)
                    } else if (DestinationTabListResponse.TAB_TYPE_LINE == type?.destPageTabType) {
                        val itemView = DestinationItemView(context)
                        itemView.setType(type)
                        headerBinding.llFragmentDestContentContainer.addView(itemView, param)
                        requestLinesData(itemView, type.tabId, type.destPageTabType)
                    } else if (DestinationTabListResponse.TAB_TYPE_BANNER == type?.destPageTabType) {
                        // A banner needs no request; it is added only when it has an image URL.
                        if (!StringUtils.isEmpty(type.imageUrl)) {
                            // Height keeps a 355:60 ratio over the screen width minus the 10 dp
                            // side margins. For example, a 1080 px screen at 3 px per dp gives
                            // (1080 − 60) × 180 / 1065 ≈ 172 px.
                            param.height = ((SizeUtil.getScreenW(context) - SizeUtil.dp2px(20f))
                                    * SizeUtil.dp2px(60f) / SizeUtil.dp2px(355f))
                            param.leftMargin = SizeUtil.dp2px(10f)
                            param.rightMargin = SizeUtil.dp2px(10f)

                            val image = ImageView(context)
                            image.scaleType = ImageView.ScaleType.CENTER_CROP

                            // Reports the banner click, then opens the current destination's
                            // detail page, as the header link does.
                            image.setOnClickListener {
                                SpmUploadUtil.getInstance().setClickEvent(
                                    SpmUploadPage.Destination.value + ".banner@4.bannerCard@1", "中间banner点击", type
                                )
                                WebViewFragment.startWebFragmentInActivity(
                                    context,
                                    Constants.destinationDetail(mCurrentDest!!.destinationId), SpmUploadUtil.getInstance().getAppSpmParam(SpmUploadPage.Destination.value + ".banner@4.bannerCard@1")
                                )
                            }

                            GlideUtil.load(context!!, type.imageUrl, image)
                            headerBinding.llFragmentDestContentContainer.addView(image, param)
                        }
                    }
                    //猜你喜欢
                    else if (DestinationTabListResponse.TAB_TYPE_RECOM_LIST == type?.destPageTabType) {
                        // Shows the section title, stores the tab id for product requests and
                        // starts the feed again at page 1.
                        headerBinding.tvHotTitle.visibility = View.VISIBLE
                        headerBinding.tvHotTitle.text = type.tabName
                        liketabid = type.tabId
                        mPage = 1
                        requestProductList()
                    }
                }
            }

            // A failed reply stops the spinner as failed and shows the empty state.
            override fun handleResponseFail(response: BaseResponse<List<DestinationTabListResponse?>?>): Boolean {
                mDatabind.refreshFragmentDestList.finishRefresh(false)
                showEmpty()
                return true
            }
        }

        // Fetches the tabs for the current destination; mCurrentDest must be non-null here.
        val observable: Observable<BaseResponse<List<DestinationTabListResponse?>?>> =
            HttpServerHolder.getInstance().server.getDestTabList(
                mCurrentDest!!.destinationId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(observer)
    }

    /**
     * The subscription is sticky, so the most recent sticky event of this type is also delivered
     * when the fragment registers. A PUSH_NO_NET_EXPIRED code switches to the failure state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventBusBean<String?>) {
        if (event.code == EventCode.PUSH_NO_NET_EXPIRED) {
            showFailed()
        }
    }

    /**
     * Fills a hot-topic section. A null reply leaves the section as it was built, and an error or
     * a failed reply removes it from the container.
     */
    internal fun requestHotIssueData(itemView: DestinationItemView, tabId: String, type: String) {
        val observer: BaseHttpObserver<DestinationTopicResponse> = object : BaseHttpObserver<DestinationTopicResponse>(context) {
            override fun handleResponseData(data: DestinationTopicResponse?) {
                if (data != null) {
                    itemView.showHotIssue(data)
                }
            }
            
            override fun handleError(e: Throwable): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }

            override fun handleResponseFail(response: BaseResponse<DestinationTopicResponse>): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }
        }

        val observable: Observable<BaseResponse<DestinationTopicResponse>> =
            HttpServerHolder.getInstance().server.getDestHotIssueList(
                tabId, mCurrentDest!!.destinationId, type
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(observer)
    }


    internal fun requestMediaData(itemView: DestinationItemView, tabId: String, type: String) {
        val observer: BaseHttpObserver<DestinationMediaResponse> = object : BaseHttpObserver<DestinationMediaResponse>(context) {
            // Media sections need at least three records: two records remove the view, three show
            // it. Errors and failed replies also remove it.
            override fun handleResponseData(data: DestinationMediaResponse?) {
                if (data == null) {
                    return
                }
                // getRecords is not null-checked here, so the reply is expected to carry a records
                // list.
                val records: List<DestinationMediaResponse.Record?> = data.getRecords()
                if (records.size >= 3) {
                    itemView.showMedia(data, type)
                } else {
                    headerBinding.llFragmentDestContentContainer.removeView(itemView)
                }
            }

            override fun handleError(e: Throwable): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }
            override fun handleResponseFail(response: BaseResponse<DestinationMediaResponse>): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }
        }

        val observable: Observable<BaseResponse<DestinationMediaResponse>> =
            HttpServerHolder.getInstance().server.getDestMediaList(
                tabId, mCurrentDest!!.destinationId, type
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(observer)
    }


    /**
     * Lines sections follow the same three-item minimum as media, and a null list also removes the
     * view.
     */
    internal fun requestLinesData(itemView: DestinationItemView, tabId: String, type: String) {
        val observer: BaseHttpObserver<List<DestinationRecommendLineResponse?>?> = object : BaseHttpObserver<List<DestinationRecommendLineResponse?>?>(context) {
            override fun handleResponseData(data: List<DestinationRecommendLineResponse?>?) {
                if (data == null || data.size < 3) {
                    headerBinding.llFragmentDestContentContainer.removeView(itemView)
                    return
                }
                itemView.showLines(data)
            }

            override fun handleError(e: Throwable): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }
            override fun handleResponseFail(response: BaseResponse<List<DestinationRecommendLineResponse?>?>): Boolean {
                headerBinding.llFragmentDestContentContainer.removeView(itemView)
                return true
            }
        }

        val observable: Observable<BaseResponse<List<DestinationRecommendLineResponse?>?>> =
            HttpServerHolder.getInstance().server.getDestLinesList(
                tabId, mCurrentDest!!.destinationId, type
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(observer)
    }






    /**
     * 产品列表适配器init
     */
    internal var mAdapter: ProductListAdapter? = null
    /**
     * Sets up the product feed as a two-column vertical staggered grid whose first item is the
     * header view.
     */
    private fun initRecommendList() {
        mDatabind.listFragmentDest.visibility=View.VISIBLE
        //初始化瀑布流布局管理器
        val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // This gap strategy lets the layout move items between columns to close gaps left by cards
        // of different heights.
        layoutManager.gapStrategy = (StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        mDatabind.listFragmentDest.layoutManager = layoutManager

        // Declares that adapter changes do not change the list's own size.
        mDatabind.listFragmentDest.setHasFixedSize(true)
        //初始化适配器
        mAdapter = ProductListAdapter(this)
        // Positions start at 0, while the spm suffix counts from 1: the third card (position 2)
        // reports "itemCard@3" and opens its product page with the same path.
        mAdapter!!.setOnItemClickListener { view, `object`, position ->
            val product: ProductListResponse = `object` as ProductListResponse
            //埋点
            SpmUploadUtil.getInstance().setClickEvent(SpmUploadPage.Destination.value + ".itemRec@11.itemCard@" + (position + 1), "猜你喜欢列表点击", product)
            //点击
            WebViewFragment.startWebFragmentInActivity(requireContext(),Constants.getProductH5Url(product.stdId, product.productType, product.poiId, product.poiType, product.supplierProductId),
                SpmUploadUtil.getInstance().getAppSpmParam(SpmUploadPage.Destination.value + ".itemRec@11.itemCard@" + (position + 1))
            )
        }

        mDatabind.listFragmentDest.setAdapter(mAdapter)
        initRefreshLayout()
    }

    /**
     * The list's own pull and load-more are turned off, so SmartRefreshLayout handles both
     * gestures. Load-more raises mPage before requesting, and refresh restarts everything from the
     * destination list.
     */
    private fun initRefreshLayout() {
        //首次,刷新和加载更多样式等样式监听等，详见SmartRefreshLayout api
        mDatabind.refreshFragmentDestList.setEnableRefresh(true)
        mDatabind.refreshFragmentDestList.setEnableHeaderTranslationContent(false)
        //关闭RecyclerView自带的下拉上拉
        mDatabind.listFragmentDest.setPullRefreshEnabled(false)
        mDatabind.listFragmentDest.setLoadingMoreEnabled(false)
        mDatabind.refreshFragmentDestList.setEnableLoadMore(true)
        mDatabind.refreshFragmentDestList.setOnLoadMoreListener {
            mPage++
            requestProductList()
        }
        mDatabind.refreshFragmentDestList.setOnRefreshListener { refresh() }
    }

    //swipeRefresh等待刷新完毕的view
    override fun getWrapView(): View {
        // The refresh layout is the view that is handed back as the wrap view.
        return mDatabind.refreshFragmentDestList
    }



    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): DestinationFragment {
            val args = Bundle()
            val fragment = DestinationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Requests one product page for the current destination and liketabid. Page 1 replaces the
     * adapter contents, and later pages are appended.
     */
    internal fun requestProductList() {

        val server = HttpServerHolder.getInstance().server
        val observable: Observable<BaseResponse<BasePageResponse<ProductListResponse>>> =
            server.getMayLikeProductList(mPage, mPageSize, mCurrentDest!!.destinationId,liketabid,"-1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : BaseHttpObserver<BasePageResponse<ProductListResponse>>(activity,false) {
            override fun handleResponseData(data: BasePageResponse<ProductListResponse>?) {

                if (data!=null) {
                    // An empty first page clears the feed and shows the empty layout. An empty
                    // later page only ends the load-more as failed.
                    if (data.getRecords() != null && data.getRecords().size > 0) {
                        mDatabind.layoutEmptyDest.rlNull.visibility = View.GONE
                        val productList: List<ProductListResponse> = data.getRecords()
                        if (mPage == 1) {
                            mDatabind.refreshFragmentDestList.resetNoMoreData()
                            mDatabind.refreshFragmentDestList.finishRefresh()
                            mAdapter!!.refresh(productList)
                        } else {
                            mDatabind.refreshFragmentDestList.finishLoadMore()
                            mAdapter!!.loadMore(productList)
                        }
                    } else {
                        if (mPage == 1) {
                            mDatabind.refreshFragmentDestList.resetNoMoreData()
                            mDatabind.refreshFragmentDestList.finishRefresh(false)
                            mAdapter!!.clear()
                            mDatabind.layoutEmptyDest.rlNull.visibility = View.VISIBLE
                        } else {
                            mDatabind.refreshFragmentDestList.finishLoadMore(false)
                        }
                    }

                    // Paging stops once the adapter holds at least the server's total. With a
                    // total of 23 and 10 products per page, page 3 brings the count to 23, so no
                    // further loads are offered.
                    if (mAdapter!!.itemCount >= data.getTotal()) {
                        mDatabind.refreshFragmentDestList.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // With no page object at all, page 1 shows the empty layout and later pages
                    // end their load-more as failed.
                    if (mPage == 1) {
                        mDatabind.refreshFragmentDestList.finishRefresh(false)
                        mDatabind.layoutEmptyDest.rlNull.visibility = View.VISIBLE
                    } else {
                        mDatabind.refreshFragmentDestList.finishLoadMore(false)
                    }
                }
            }

            override fun handleError(e: Throwable): Boolean {
                // A failed first page shows the empty layout. A failed later page lowers mPage
                // again, so the next load-more asks for the same page.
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



}
