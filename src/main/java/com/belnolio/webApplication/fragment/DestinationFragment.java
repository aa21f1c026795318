/*
 * Shows one travel destination: a header with a cover image, a name and an intro, a stack of
 * section views built from the destination's tab list, and a two-column paged product list.
 * Control runs from initView to refresh, then requestDestinationList, which picks the current
 * destination (the one saved in preferences, otherwise the first in the list). updateCurrentDest
 * then calls requestContentData, which builds a section for each tab and fires a request per
 * section. If the tab list contains a recommendation tab, requestContentData also starts
 * requestProductList. mCurrentDest, mPage and liketabid are shared by all these requests, so they
 * must be set before the calls that read them.
 */
package com.belnolio.webApplication.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.ProductListAdapter;
import com.belnolio.webApplication.application.VisionTripApplication;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.DestinationMediaResponse;
import com.belnolio.webApplication.net.bean.DestinationRecommendLineResponse;
import com.belnolio.webApplication.net.bean.DestinationResponse;
import com.belnolio.webApplication.net.bean.DestinationTabListResponse;
import com.belnolio.webApplication.net.bean.DestinationTopicResponse;
import com.belnolio.webApplication.net.bean.ProductListResponse;
import com.belnolio.webApplication.view.DestinationItemView;
import com.belnolio.webApplication.view.DestinationSelectDialog;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xutil.common.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A pager tab page whose icon, title and wrapped view are supplied to BaseViewPagerFragment
 * through the overrides below.
 */
public class DestinationFragment extends BaseViewPagerFragment {

    @Override
    public Drawable getIcon() {
        // The unselected drawable is passed first and the selected one second.
        return genIcon(R.drawable.ic_home_tab_product_un_select, R.drawable.ic_home_tab_product_select);
    }

    private ImageView mTopImageIv;
    private TextView mDestName;
    private TextView mDestDesc;
    /**
     * Holds the section views that requestContentData rebuilds for each destination.
     */
    private LinearLayout mContainer;
    private TextView mRecycleTitleTv;
    /**
     * Wrapper around the section container, shown only when the tab list has at least one entry.
     */
    private RelativeLayout xui_ll;
    /**
     * Empty-state view for the product list, hidden in initView and shown when the first page
     * comes back empty or fails.
     */
    private RelativeLayout rl_null;

    /**
     * Created on the first tap of the name and reused afterwards, with updateData pushing the
     * current list and selection.
     */
    private DestinationSelectDialog mDestDialog;
    /**
     * Assigned only when a non-empty destination list arrives, so it keeps the last good list
     * after an empty or failed reload.
     */
    private List<DestinationResponse> mDestList;
    /**
     * The destination every content request reads its id from; it is null until the first
     * destination list loads.
     */
    private DestinationResponse mCurrentDest;
    private TextView mdestDescMore;

    private XRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private ProductListAdapter mAdapter;
    /**
     * Tab id of the recommendation section, set by requestContentData before it calls
     * requestProductList.
     */
    private String liketabid;

    private final int mPageSize = 10;
    /**
     * One-based page of the product list: load-more increments it, refresh and a newly found
     * recommendation tab reset it to 1, and a failed load-more decrements it.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_destination, container, false);
    }

    @Override
    public String getName() {
        // Tab title shown by the pager.
        return "目的地";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventMassage.unregister(this);
        } else {
            EventMassage.register(this);
        }
    }


    @Override
    public void refresh() {
        super.refresh();
        mPage = 1;
        requestDestinationList();
        EventMassage.register(this);

    }

    @Override
    protected void initView() {
        super.initView();
        // The empty-state view comes from the R class of another module, not this app's R.
        rl_null = mRootView.findViewById(com.belnolio.app.hybird.R.id.rl_null);
        rl_null.setVisibility(View.GONE);

        mRecyclerView = mRootView.findViewById(R.id.list_fragment_dest);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_fragment_dest_list);

        addHeader();
        initRecommendList();
        refresh();
    }

    /**
     * Inflates the header and adds it to the recycler view, so the destination info, sections and
     * product title scroll together with the product grid.
     */
    private void addHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dest_header, null, false);
        mRecyclerView.addHeaderView(view);
        mTopImageIv = view.findViewById(R.id.iv_fragment_dest_top);
        mDestName = view.findViewById(R.id.tv_fragment_dest_name);
        mDestDesc = view.findViewById(R.id.tv_fragment_dest_desc);
        mContainer = view.findViewById(R.id.ll_fragment_dest_content_container);
        xui_ll = view.findViewById(R.id.rl_xui_ll);
        mRecycleTitleTv = view.findViewById(R.id.tv_hot_title);
        // Stays hidden until a recommendation tab is found.
        mRecycleTitleTv.setVisibility(View.GONE);
        mdestDescMore = view.findViewById(R.id.tv_fragment_dest_desc_more);
        // The lambda reads mCurrentDest when clicked, so the detail page always opens for the
        // destination that is current at that moment.
        mdestDescMore.setOnClickListener(v -> WebViewFragment.startWebFragmentInActivity(getContext(), Constants.destinationDetail(mCurrentDest.getDestinationId())));
        mDestName.setOnClickListener(v -> {
            showDestSelectDialog();

        });
    }


    /**
     * Fetches the destination list on an IO thread and delivers the result on the main thread,
     * where the views are touched.
     */
    private void requestDestinationList() {
        HttpServerHolder.getInstance().getServer()
                .getDestinationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<DestinationResponse>>(getActivity()) {

                    @Override
                    public void handleResponseData(List<DestinationResponse> mDestList) {
                        // A null or empty list leaves the previous mDestList and mCurrentDest
                        // untouched and shows the empty state.
                        if (mDestList != null && mDestList.size() > 0) {
                            DestinationFragment.this.mDestList = mDestList;
                            // A selection saved earlier takes precedence over the first entry. For
                            // example, a first launch has no saved value and uses index 0; after
                            // the user picks another destination, updateCurrentDest saves it and
                            // the next refresh restores it. The restored object is deserialized
                            // from JSON, not taken from mDestList.
                            String decs_key = SPUtils.getInstance().getStringValue(VisionTripApplication.context, "private_protocol", "decs_key", "");
                            if (!StringUtils.isEmpty(decs_key)) {
                                mCurrentDest = JsonUtil.fromJson(decs_key, DestinationResponse.class);
                            } else {
                                mCurrentDest = mDestList.get(0);
                            }
                            updateCurrentDest();
                            showContent();
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        // Ends the pull-to-refresh animation with a failure flag before switching
                        // to the failed state.
                        mRefreshLayout.finishRefresh(false);
                        showFailed();
                        return true;
                    }
                });
    }

    /**
     * Called after the list loads and after each dialog selection. It returns early when the
     * fragment has no context, so a response arriving after detach does not touch the views.
     */
    private void updateCurrentDest() {
        if (getContext() == null) return;
        if (mCurrentDest != null) {
            if (getContext() == null) return;
            String video = mCurrentDest.getVideoCoverUrl();
            // The video cover wins when it is non-empty; otherwise the background image is used.
            String picData = StringUtils.isEmpty(video) ? mCurrentDest.getBackgroundImgUrl() : video;
            GlideUtil.load(getContext(), picData, mTopImageIv);
            mDestName.setText(mCurrentDest.getDestinationName());
            mDestDesc.setText(mCurrentDest.getIntroduce());
            // Saves the current destination as JSON so requestDestinationList can restore it next
            // time, then loads that destination's sections.
            SPUtils.getInstance().setStringValue(VisionTripApplication.context, "private_protocol", "decs_key", JsonUtil.toJson(mCurrentDest));

            requestContentData();
        }
    }

    /**
     * Does nothing until both the list and a current destination exist. The listener is attached
     * only once, on creation, and each pick feeds straight into updateCurrentDest.
     */
    private void showDestSelectDialog() {
        if (mCurrentDest != null && mDestList != null) {
            if (mDestDialog == null) {
                mDestDialog = new DestinationSelectDialog(getActivity(), mDestList, mCurrentDest);
                mDestDialog.setSelectedListener(dest -> {
                    mCurrentDest = dest;
                    updateCurrentDest();
                });
            } else {
                mDestDialog.updateData(mDestList, mCurrentDest);
            }
            mDestDialog.show();
        }
    }

    /**
     * Loads the tab list for the current destination and turns each tab into a view by type. The
     * refresh animation ends on any successful response, even an empty one.
     */
    private void requestContentData() {
        HttpServerHolder.getInstance().getServer()
                .getDestTabList(mCurrentDest.getDestinationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<DestinationTabListResponse>>(getActivity()) {

                    @Override
                    public void handleResponseData(List<DestinationTabListResponse> tabList) {
                        mRefreshLayout.finishRefresh();
                        if (tabList != null && getContext() != null && tabList.size() > 0) {
                            xui_ll.setVisibility(View.VISIBLE);
                            // Clears the previous destination's sections, so switching
                            // destinations replaces them instead of stacking new ones below.
                            mContainer.removeAllViews();
                            for (DestinationTabListResponse tabListResponse : tabList) {
                                // Stamps each tab with the destination id before it is handed to a
                                // section view.
                                tabListResponse.setDestinationId(mCurrentDest.getDestinationId());
                                // Each section is full width with a 10dp top margin; banners
                                // change the height and side margins below.
                                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                llParams.topMargin = SizeUtil.dp2px(10);
                                if (DestinationTabListResponse.TAB_TYPE_HOT_TOPIC.equals(tabListResponse.getDestPageTabType())) {  //热门话题
                                    DestinationItemView itemView = new DestinationItemView(getContext());

                                    itemView.setType(tabListResponse);
                                    mContainer.addView(itemView, llParams);
                                    // The refresh button is looked up only after addView, because
                                    // it belongs to the item view's layout and is found through
                                    // the container's view tree. Clicking it reloads the same
                                    // topic section.
                                    ShadowButton button = mContainer.findViewById(R.id.btn_dest_issue_refresh);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestHotIssueData(itemView, tabListResponse.getTabId(), tabListResponse.getDestPageTabType());
                                        }
                                    });

                                    requestHotIssueData(itemView, tabListResponse.getTabId(), tabListResponse.getDestPageTabType());

                                } else if (DestinationTabListResponse.TAB_TYPE_NOTE.equals(tabListResponse.getDestPageTabType())
                                        || DestinationTabListResponse.TAB_TYPE_VIDEO.equals(tabListResponse.getDestPageTabType())) {  //笔记与视频
                                    DestinationItemView itemView = new DestinationItemView(getContext());
                                    itemView.setType(tabListResponse);
                                    mContainer.addView(itemView, llParams);
                                    // Notes and video tabs share one item view type and are filled
                                    // by requestMediaData, which receives the tab type.
                                    requestMediaData(itemView, tabListResponse.getTabId(), tabListResponse.getDestPageTabType());

                                } else if (DestinationTabListResponse.TAB_TYPE_LINE.equals(tabListResponse.getDestPageTabType())) {  //旅游路线
                                    DestinationItemView itemView = new DestinationItemView(getContext());
                                    itemView.setType(tabListResponse);
                                    mContainer.addView(itemView, llParams);
                                    requestLinesData(itemView, tabListResponse.getTabId(), tabListResponse.getDestPageTabType());

                                } else if (DestinationTabListResponse.TAB_TYPE_BANNER.equals(tabListResponse.getDestPageTabType())) { //广告
                                    // A banner with an empty image URL is skipped entirely.
                                    // Otherwise its height keeps a 355:60 ratio against the screen
                                    // width minus 20dp. For example, a 1080px screen at density 3
                                    // gives sw = 1020, dh = 180 and dw = 1065, so the height is
                                    // 1020*180/1065 = 172px. Multiplying before dividing keeps the
                                    // integer result from losing precision.
                                    if (!StringUtils.isEmpty(tabListResponse.getImageUrl())) {
                                        int sw = SizeUtil.getScreenW(getContext()) - SizeUtil.dp2px(20);
                                        int dh = SizeUtil.dp2px(60);
                                        int dw = SizeUtil.dp2px(355);
                                        llParams.height = sw * dh / dw;
                                        llParams.leftMargin = SizeUtil.dp2px(10);
                                        llParams.rightMargin = SizeUtil.dp2px(10);
                                        ImageView iv = new ImageView(getContext());
                                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        iv.setOnClickListener(v -> WebViewFragment.startWebFragmentInActivity(getContext(), Constants.destinationDetail(mCurrentDest.getDestinationId())));
                                        GlideUtil.load(getContext(), tabListResponse.getImageUrl(), iv);
                                        mContainer.addView(iv, llParams);
                                    }
                                } else if (DestinationTabListResponse.TAB_TYPE_RECOM_LIST.equals(tabListResponse.getDestPageTabType())) {  //猜你喜欢
                                    // Shows the tab name as the grid title and restarts the
                                    // product list on page 1 for this tab's id.
                                    mRecycleTitleTv.setVisibility(View.VISIBLE);
                                    mRecycleTitleTv.setText(tabListResponse.getTabName());
                                    liketabid = tabListResponse.getTabId();
                                    mPage = 1;
                                    requestProductList();
                                }
                            }
                        } else {
                            // With no tabs, the whole section area is hidden, although the header
                            // name and intro stay.
                            xui_ll.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public boolean handleResponseFail(BaseResponse<List<DestinationTabListResponse>> response) {
                        mRefreshLayout.finishRefresh(false);
                        showEmpty();
                        return true;
                    }
                });
    }


    /**
     * Fills a topic section. On a network error or a failed response, the section's view is
     * removed from the container, while a null payload leaves it in place.
     */
    private void requestHotIssueData(DestinationItemView itemView, String tabId, String tabType) {
        HttpServerHolder.getInstance().getServer()
                .getDestHotIssueList(tabId, mCurrentDest.getDestinationId(), tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<DestinationTopicResponse>(getContext()) {
                    @Override
                    public void handleResponseData(DestinationTopicResponse data) {
                        if (data != null) {
                            itemView.showHotIssue(data);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        mContainer.removeView(itemView);
                        return true;
                    }

                    @Override
                    public boolean handleResponseFail(BaseResponse<DestinationTopicResponse> response) {
                        mContainer.removeView(itemView);
                        return true;
                    }
                });
    }

    /**
     * The subscription is sticky, so an event posted before registration is still delivered once
     * the fragment registers; only the expired no-network code is handled, and it shows the failed
     * state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean<String> eventBusBean) {
        if (eventBusBean.getCode() == EventCode.PUSH_NO_NET_EXPIRED) {
            showFailed();
        }
    }

    /**
     * A media section is kept only when it has at least three records. For example, two notes
     * remove the section, and three show it; errors and failed responses also remove it.
     */
    private void requestMediaData(DestinationItemView itemView, String tabId, String tabType) {
        HttpServerHolder.getInstance().getServer()
                .getDestMediaList(tabId, mCurrentDest.getDestinationId(), tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<DestinationMediaResponse>(getContext()) {
                    @Override
                    public void handleResponseData(DestinationMediaResponse data) {
                        if (data == null) return;
                        if (data.getRecords().size() >= 3) {
                            itemView.showMedia(data, tabType);
                        } else {
                            mContainer.removeView(itemView);

                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        mContainer.removeView(itemView);
                        return true;
                    }

                    @Override
                    public boolean handleResponseFail(BaseResponse<DestinationMediaResponse> response) {
                        mContainer.removeView(itemView);
                        return true;
                    }
                });
    }

    /**
     * A route section follows the same rule: a null list or one with fewer than three routes
     * removes the view, as do errors and failed responses.
     */
    private void requestLinesData(DestinationItemView itemView, String tabId, String tabType) {
        HttpServerHolder.getInstance().getServer()
                .getDestLinesList(tabId, mCurrentDest.getDestinationId(), tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<DestinationRecommendLineResponse>>(getContext()) {
                    @Override
                    public void handleResponseData(List<DestinationRecommendLineResponse> data) {
                        if (data != null && data.size() >= 3) {
                            itemView.showLines(data);
                        } else {
                            mContainer.removeView(itemView);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        mContainer.removeView(itemView);
                        return true;
                    }

                    @Override
                    public boolean handleResponseFail(BaseResponse<List<DestinationRecommendLineResponse>> response) {
                        mContainer.removeView(itemView);
                        return true;
                    }
                });
    }


    private void initRecommendList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        // Two-column vertical staggered grid; this gap strategy lets items move between columns to
        // close gaps left by uneven heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);


        // The adapter receives the fragment itself.
        mAdapter = new ProductListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        initRefreshLayout();
    }

    /**
     * SmartRefreshLayout handles both pull-to-refresh and load-more, so the XRecyclerView's own
     * gestures are switched off to avoid handling them twice. Header translation is off, so the
     * content does not slide down with the refresh header.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request reads mPage; handleError steps it back if
            // this page fails.
            ++mPage;
            requestProductList();
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    @Override
    protected View getWrapView() {
        // Hands the refresh layout to the base class as the view to wrap.
        return mRefreshLayout;
    }


    /**
     * Requests one page of recommended products for the current destination and the stored
     * recommendation tab id. Page 1 replaces the adapter contents, and later pages append to them.
     */
    private void requestProductList() {
        HttpServerHolder.getInstance().getServer()
                .getMayLikeProductList(mPage, mPageSize, mCurrentDest.getDestinationId(), liketabid, "-1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<ProductListResponse>>(getActivity(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<ProductListResponse> productListBasePage) {
                        if (productListBasePage != null) {
                            if (productListBasePage.getRecords() != null && productListBasePage.getRecords().size() > 0) {
                                rl_null.setVisibility(View.GONE);
                                List<ProductListResponse> productList = productListBasePage.getRecords();
                                if (mPage == 1) {
                                    mRefreshLayout.resetNoMoreData();
                                    mRefreshLayout.finishRefresh();
                                    mAdapter.refresh(productList);
                                } else {
                                    mRefreshLayout.finishLoadMore();
                                    mAdapter.loadMore(productList);
                                }
                            } else {
                                // An empty first page clears the old products and shows the empty
                                // view; an empty later page only ends the load-more as failed.
                                if (mPage == 1) {
                                    mRefreshLayout.resetNoMoreData();
                                    mRefreshLayout.finishRefresh(false);
                                    mAdapter.clear();
                                    rl_null.setVisibility(View.VISIBLE);
                                } else {
                                    mRefreshLayout.finishLoadMore(false);
                                }
                            }
                            // Loading stops once the adapter holds the server's total. For
                            // example, with a total of 23 and pages of 10, the third page brings
                            // the count to 23 and disables further load-more. resetNoMoreData on
                            // page 1 re-enables it after a refresh.
                            if (mAdapter.getItemCount() >= productListBasePage.getTotal()) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A null page body is treated like an empty page, except that on page
                            // 1 the existing products are not cleared.
                            if (mPage == 1) {
                                mRefreshLayout.finishRefresh(false);
                                rl_null.setVisibility(View.VISIBLE);
                            } else {
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        // A failed later page rolls mPage back so the next load-more asks for the
                        // same page again. For example, if page 3 fails, mPage returns to 2, and
                        // the next pull requests 3 again.
                        if (mPage == 1) {
                            mRefreshLayout.finishRefresh(false);
                            rl_null.setVisibility(View.VISIBLE);
                        } else {
                            mPage--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        return true;
                    }
                });
    }
}
