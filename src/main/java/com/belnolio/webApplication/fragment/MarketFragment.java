/*
 * Shows a market screen: one tab per destination, a header of three subject images, and a paged
 * two-column product grid for the selected destination. refresh() requests the destination list.
 * On success it rebuilds mFragments and the tab indicator, then calls onLoadData. onLoadData reads
 * the destination at currentIndex, sets destId, and either requests page 1 of products or shows
 * the disabled panel. Pull-to-refresh reruns onLoadData for the same tab, while load-more bumps
 * mPage and fetches the next page. mPage, destId and the adapter are shared by all these
 * callbacks, so the views must be bound in initView before refresh() starts a request.
 */
package com.belnolio.webApplication.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.view.CommonPageTitleView;
import com.belnolio.comon.view.ImagePageIndicator;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.ProductListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.DestinationResponse;
import com.belnolio.webApplication.net.bean.ProductListResponse;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseViewPagerFragment {
    private XRecyclerView mRecyclerView;
    protected MagicIndicator indicator;
    protected CommonNavigator navigator;
    private SmartRefreshLayout mRefreshLayout;
    private ProductListAdapter mAdapter;
    /**
     * Number of products asked for per page in every getProductList call.
     */
    private final int mPageSize = 20;
    /**
     * 1-based page number. It is reset to 1 on refresh or tab change and incremented before a
     * load-more. It is decremented again when that page comes back empty, null or failed, so the
     * next load-more retries the same page.
     */
    private int mPage = 1;
    /**
     * Id of the selected destination, set in onLoadData and used by both the product request and
     * the subject-image links.
     */
    private String destId;
    private RadiusImageView mThemeSubjectPic1;
    private RadiusImageView mThemeSubjectPic2;
    private RadiusImageView mThemeSubjectPic3;
    private View ll_tj;
    private RelativeLayout rl_null;
    private RelativeLayout rlEable;
    /**
     * Filled in the same order as mDestinationList, so a tab index is also an index into that
     * list. Here the entries only supply tab names and icons.
     */
    protected List<ProductListFragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected tab and of the destination read in onLoadData. It starts at 0, the
     * first destination.
     */
    protected int currentIndex = 0;
    private List<DestinationResponse> mDestinationList;

    public MarketFragment() {
        super();
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    /**
     * Ties the event subscription to visibility, so the sticky no-network event is only acted on
     * while this fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            EventMassage.unregister(this);
        } else {
            EventMassage.register(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        EventMassage.register(this);
        // Views are bound here before refresh() at the end starts a request whose callbacks touch
        // them.
        rlEable = mRootView.findViewById(R.id.rl_eable);
        indicator = mRootView.findViewById(R.id.indicator_market_bottom);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_fragment_dest_list);
        mRecyclerView = mRootView.findViewById(R.id.list_fragment_dest);
        // This id comes from a different module's R class than the other lookups.
        rl_null = mRootView.findViewById(com.belnolio.app.hybird.R.id.rl_null);
        // The list and adapter are set up before the header is attached to the list.
        initRecommendList();
        setheader();
        refresh();
    }

    /**
     * Inflated once and kept so updateSubjectPics can detach and reattach the same view.
     */
    private View header;

    private void setheader() {
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_market_header, null);
        mRecyclerView.addHeaderView(header);
        ll_tj = header.findViewById(R.id.ll_tj);
        mThemeSubjectPic1 = header.findViewById(R.id.iv_market_top_image_1);
        mThemeSubjectPic2 = header.findViewById(R.id.iv_market_top_image_2);
        mThemeSubjectPic3 = header.findViewById(R.id.iv_market_top_image_3);

        // Image width as a share of screen width. For example, a 1080px screen gives (int)(1080 *
        // 0.464) = 501.
        int iw = (int)(SizeUtil.getScreenW(requireContext()) * 0.464); // 屏幕的 46.4%
        ViewGroup.LayoutParams layoutParamsPic1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Height of the large left image, which also becomes the row height. With iw = 501 this is
        // (int)(501 * 0.862...) = 431.
        int ih = layoutParamsPic1.height = (int)(iw * 0.8620689655172413); // 计算左侧大图及整行的高度
        ll_tj.setLayoutParams(layoutParamsPic1);

        ViewGroup.LayoutParams layoutParamsPic11 = mThemeSubjectPic1.getLayoutParams();
        layoutParamsPic11.height = ih;
        layoutParamsPic11.width = iw;
        mThemeSubjectPic1.setLayoutParams(layoutParamsPic11);

        ViewGroup.LayoutParams layoutParamsPic2 = mThemeSubjectPic2.getLayoutParams();
        layoutParamsPic2.width = iw;
        // Height shared by the two smaller images. With iw = 501 this is (int)(501 * 0.4137...) =
        // 207. ih is reused for the third image below.
        ih = layoutParamsPic2.height = (int)(iw * 0.41379310344827586); // 计算另外2图的高度
        mThemeSubjectPic2.setLayoutParams(layoutParamsPic2);

        ViewGroup.LayoutParams layoutParamsPic3 = mThemeSubjectPic3.getLayoutParams();
        layoutParamsPic3.width = iw;
        layoutParamsPic3.height = ih;
        mThemeSubjectPic3.setLayoutParams(layoutParamsPic3);


        // Click handlers read themeVenues when clicked. It stays null until a destination with at
        // least three subjects has loaded, so earlier clicks do nothing. Each image opens the
        // subject at its fixed position 0, 1 or 2 together with the current destId.
        mThemeSubjectPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themeVenues != null) {
                    String productPlayList = Constants.getproductPlayList(destId, String.valueOf(
                        themeVenues.get(0).getSubjectId()));
                    WebViewFragment.startWebFragmentInActivity(getContext(), productPlayList);
                }
            }
        });
        mThemeSubjectPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themeVenues != null) {
                    String productPlayList = Constants.getproductPlayList(destId, String.valueOf(
                        themeVenues.get(1).getSubjectId()));
                    WebViewFragment.startWebFragmentInActivity(getContext(), productPlayList);
                }
            }
        });
        mThemeSubjectPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themeVenues != null) {
                    String productPlayList = Constants.getproductPlayList(destId, String.valueOf(
                        themeVenues.get(2).getSubjectId()));
                    WebViewFragment.startWebFragmentInActivity(getContext(), productPlayList);
                }
            }
        });
    }

    /**
     * Two-column vertical staggered grid. Change animations are switched off and their duration
     * set to 0, so item updates redraw in place without a cross-fade.
     */
    private void initRecommendList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        if (mRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } else if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0L);
        }

        mRecyclerView.setHasFixedSize(true);

        mAdapter = new ProductListAdapter(this);

        mRecyclerView.setAdapter(mAdapter);

        initRefreshLayout();
    }

    /**
     * Pull and load-more are handled by SmartRefreshLayout. The XRecyclerView versions are
     * disabled so one gesture does not fire two handlers.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        // Auto load-more fires near the list end. It increments mPage before requesting, and
        // requestProductList rolls it back if the page yields nothing.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            requestProductList();
        });

        // Reloads only the current tab's header and products, not the destination list. onLoadData
        // also resets mPage and clears the adapter.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            onLoadData();
        });
    }

    /**
     * Sticky and main-thread delivery means an event posted before registration still arrives on
     * register and can update the UI. Event codes other than PUSH_NO_NET_EXPIRED are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean<String> bean) {
        if (bean.getCode() == EventCode.PUSH_NO_NET_EXPIRED) {
            showFailed();
        }
    }

    /**
     * The refresh layout is the content view handed to the base class.
     */
    @Override
    protected View getWrapView() {
        return mRefreshLayout;
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. Success
     * and failure finish the pending refresh or load-more, depending on whether mPage is 1.
     */
    private void requestProductList() {
        HttpServerHolder.getInstance()
            .getServer()
            .getProductList(mPage, mPageSize, destId, "-1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseHttpObserver<BasePageResponse<ProductListResponse>>(getActivity(), false) {
                    @Override
                    public void handleResponseData(
                        BasePageResponse<ProductListResponse> response) {
                        if (response != null) {
                            // A non-empty page 1 replaces the adapter contents and clears any
                            // earlier no-more-data state. Later pages are appended.
                            if (response.getRecords() != null && response.getRecords().size() > 0) {
                                rl_null.setVisibility(View.GONE);
                                List<ProductListResponse> products = response.getRecords();
                                if (mPage == 1) {
                                    mRefreshLayout.resetNoMoreData();
                                    mRefreshLayout.finishRefresh();
                                    mAdapter.refresh(products);
                                } else {
                                    mRefreshLayout.finishLoadMore();
                                    mAdapter.loadMore(products);
                                }
                            } else {
                                // An empty page 1 clears the list and shows the empty view. An
                                // empty later page undoes the increment and marks the load-more as
                                // failed.
                                if (mPage == 1) {
                                    mRefreshLayout.resetNoMoreData();
                                    mRefreshLayout.finishRefresh(false);
                                    mAdapter.clear();
                                    rl_null.setVisibility(View.VISIBLE);

                                } else {
                                    mPage--;
                                    mRefreshLayout.finishLoadMore(false);
                                }
                            }
                            // Once the adapter holds at least the server's total, load-more is
                            // turned off. For example, with a total of 45 and pages of 20, this
                            // happens after page 3 brings the count to 45.
                            if (mAdapter.getItemCount() >= response.getTotal()) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A null response is treated the same as a request error.
                            if (mPage == 1) {
                                mRefreshLayout.finishRefresh(false);
                                rl_null.setVisibility(View.VISIBLE);

                            } else {
                                mPage--;
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    // Applies the same page-1 versus later-page handling as the null-response
                    // branch.
                    @Override
                    public boolean handleError(Throwable e) {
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

    /**
     * A new navigator is built each time the destination list arrives. Count, titles and icons are
     * read live from mFragments. With adjust mode off, tabs keep their own widths instead of being
     * stretched to fill the bar.
     */
    private void initIndicator() {
        navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPageTitleView pagerTitleView = new CommonPageTitleView(context);
                pagerTitleView.setImage(mFragments.get(index).getIcon());
                pagerTitleView.setText(mFragments.get(index).getName());
                pagerTitleView.setNormalColor(0xff666666);
                pagerTitleView.setSelectedColor(0xff000000);
                pagerTitleView.setNeedBold(true);
                pagerTitleView.setSelectedTextSize(16);
                pagerTitleView.setNormalTextSize(14);
                // No ViewPager is involved, so tab selection is driven by hand through selectPage.
                pagerTitleView.setOnClickListener(v -> selectPage(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The selected-tab marker is a bitmap drawn 9dp above the bottom edge.
                ImagePageIndicator indicator = new ImagePageIndicator(context);
                indicator.setImage(
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_market_tab));
                indicator.setBottomPadding(SizeUtil.dp2px(9.0F));
                return indicator;
            }
        };
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        navigator.notifyDataSetChanged();
    }

    /**
     * Ignores taps on the current tab or when no tabs exist. Otherwise it moves the indicator,
     * stores the index, then reloads data for that destination.
     */
    private void selectPage(int index) {
        if (index == currentIndex) {
            return;
        }
        if (mFragments.isEmpty()) {
            return;
        }

        indicator.onPageSelected(index);
        currentIndex = index;
        onLoadData();
    }

    /**
     * The header is always detached first. It is reattached only when the destination has three or
     * more subjects, so a destination with fewer shows no header. Only the first three subjects
     * are loaded into the images.
     */
    private void updateSubjectPics(DestinationResponse destinationResponse) {
        mRecyclerView.removeHeaderView(header);
        if (getActivity() != null && destinationResponse != null && destinationResponse.getSubjectList() != null && destinationResponse.getSubjectList().size() >= 3) {
            mRecyclerView.addHeaderView(header);
            mRecyclerView.invalidate();
            themeVenues = destinationResponse.getSubjectList();
            GlideUtil.load(getActivity(), themeVenues.get(0).getImageUrl(), mThemeSubjectPic1);
            GlideUtil.load(getActivity(), themeVenues.get(1).getImageUrl(), mThemeSubjectPic2);
            GlideUtil.load(getActivity(), themeVenues.get(2).getImageUrl(), mThemeSubjectPic3);
        }
    }

    private List<DestinationResponse.ThemeVenue> themeVenues;

    /**
     * Returns without a request, and without changing any state, when no server instance is
     * available.
     */
    private void requestDestinationList() {
        if (HttpServerHolder.getInstance().getServer() ==null){
            return;
        }
        HttpServerHolder.getInstance()
            .getServer()
            .getDestinationList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseHttpObserver<List<DestinationResponse>>(getContext(), false) {
                    @Override
                    public void handleResponseData(List<DestinationResponse> destinationResponses) {
                        // The tab list is emptied before the empty check, so an empty response
                        // leaves no tabs.
                        mFragments.clear();
                        if (destinationResponses == null || destinationResponses.isEmpty()) {
                            // 数据为空
                            showEmpty();
                            return;
                        }
                        showContent();
                        mDestinationList = destinationResponses;
                        // One tab per destination, in response order. Its name is the tab title
                        // and its id is passed as a string.
                        for (DestinationResponse destination : mDestinationList) {
                            mFragments.add(new ProductListFragment(destination.getDestinationName(),
                                    "",
                                    String.valueOf(destination.getDestinationId())));
                        }
                        // The indicator must be rebuilt before onLoadData so the tabs match
                        // mDestinationList.
                        initIndicator();
                        onLoadData();
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        showFailed();
                        return true;
                    }
                });
    }

    /**
     * Full reload: the base refresh followed by a fresh destination request, which in turn
     * rebuilds tabs and reloads products.
     */
    @Override
    public void refresh() {
        super.refresh();
        requestDestinationList();
    }

    /**
     * Does nothing until the destination list has arrived. An enabled destination shows the list,
     * updates the header, clears old products and requests page 1. A disabled one shows the
     * rlEable panel in place of the list and requests nothing.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        if (mDestinationList != null && mDestinationList.size() > 0) {
            DestinationResponse destinationResponse = mDestinationList.get(currentIndex);
            destId = destinationResponse.getDestinationId();
            if (destinationResponse.isEnable()) {
                rlEable.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                showContent();
                updateSubjectPics(destinationResponse);
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                mPage = 1;
                requestProductList();
            }else {
                rlEable.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * No tab icon is supplied; getName supplies the fixed tab title.
     */
    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "商城";
    }
}
