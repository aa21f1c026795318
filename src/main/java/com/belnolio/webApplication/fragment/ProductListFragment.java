/*
 * Shows a two-column staggered grid of products filtered by a destination id and a type id, loaded
 * page by page from the server. The first page is requested when the view is created, and each
 * load-more bumps mPage and requests the next one. One response handler either replaces the
 * adapter data for page 1 or appends to it for later pages. A short or empty page ends paging,
 * while a failure on a later page steps mPage back so that page is asked for again. Tapping a card
 * reports a click event and opens the product's web page.
 */
package com.belnolio.webApplication.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnolio.comon.Constants;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.ProductListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.ProductListResponse;
import com.belnolio.webApplication.utils.SpmUploadPage;
import com.belnolio.webApplication.utils.SpmUploadUtil;
import com.belnolio.webview.ui.WebViewFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ProductListFragment extends BaseListFragment {
    private ProductListAdapter mAdapter;
    protected int mPageSize = 20;
    /**
     * This class keeps its own page counter, starting at 1, which onLoadMore and the failure paths
     * move.
     */
    private int mPage = 1;
    private String name, typeId, destId;

    public ProductListFragment(){}

    /**
     * The values are kept in fields and in the arguments, which onAttach reads back when the
     * system recreates the fragment with the no-arg constructor.
     */
    public ProductListFragment(String name, String typeId, String destId) {
        this.name = name;
        this.typeId = typeId;
        this.destId = destId;
        Bundle arguments = new Bundle();
        arguments.putString("name", name);
        arguments.putString("typeId", typeId);
        arguments.putString("destId", destId);
        setArguments(arguments);
    }

    /**
     * If no arguments were set, the fields keep what the constructor gave them, which is null for
     * the no-arg constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("name");
            typeId = arguments.getString("typeId");
            destId = arguments.getString("destId");
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestProductList(mPage);
    }

    @Override
    protected void initRecycleView() {
        // Two columns stacked vertically; the gap strategy lets the layout move items between
        // columns to close gaps left by cards of uneven height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Change animations are turned off and their duration set to zero, so rebinding a changed
        // card redraws it in place instead of cross-fading.
        if (mRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } else if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions,
        // so inserting a page does not make it re-measure itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ProductListAdapter(this);
        mAdapter.setOnItemClickListener((view, productListBean, position) -> {
            // The position is zero-based, so the tracking key ends with position + 1: the third
            // card, at position 2, reports itemCard@3. The same key is passed to the web page as
            // its spm parameter.
            SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.HomeMarket.getValue() + ".itemRecFloor@2.itemCard@" + (position + 1), "商品点击", productListBean);
            WebViewFragment.startWebFragmentInActivity(requireContext(), Constants.getProductH5Url(productListBean.getStdId(), productListBean.getProductType(),
                            productListBean.getPoiId(), productListBean.getPoiType(), productListBean.getSupplierProductId()),
                    SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.HomeMarket.getValue() + ".itemRecFloor@2.itemCard@" + (position + 1), ""));
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; both failure paths decrement it again, so a
        // failed page is retried on the next load-more.
        mPage++;
        requestProductList(mPage);
    }

    private void requestProductList(int page){
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // adapter and refresh layout may be touched. The page parameter, not mPage, decides
        // between replacing and appending.
        HttpServerHolder.getInstance().getServer().getProductList(page, mPageSize, destId, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<ProductListResponse>>(getActivity(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<ProductListResponse> response) {
                        if (response != null) {
                            if (response.getRecords() != null && response.getRecords().size() > 0) {
                                int count = response.getRecords().size();
                                List<ProductListResponse> list = response.getRecords();
                                // The first page replaces all items and calls showContent to bring
                                // the list back into view.
                                if (page == 1) {
                                    mAdapter.refresh(list);
                                    showContent();
                                } else {
                                    // Appends after the current last item: with 20 cards shown and
                                    // 20 more arriving, the inserted range starts at 20 with a
                                    // count of 20.
                                    int start = mAdapter.getItemCount();
                                    mAdapter.getData().addAll(list);
                                    mAdapter.notifyItemRangeInserted(start, count);
                                }
                                // A page shorter than mPageSize is taken as the last one: 13
                                // records against a size of 20 end paging. A full page of 20 keeps
                                // load-more on, and if the next page then comes back empty, the
                                // branch below ends paging.
                                if (list.size() < mPageSize) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }

                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                                // Only an empty first page shows the empty view; an empty later
                                // page leaves the loaded items visible.
                                if (page == 1){
                                    showEmpty();
                                }
                            }

                        } else {
                            // A null response marks this load-more as failed without changing the
                            // list, and steps the page back so the next load-more asks for it again.
                            mPage--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        // A first-page error replaces the content with the failed view and counts
                        // as handled. A later page fails its load-more, steps the page back and
                        // falls back to the base observer's handling.
                        if (page == 1){
                            showFailed();
                            return true;
                        }
                        mPage--;
                        mRefreshLayout.finishLoadMore(false);
                        return super.handleError(e);
                    }
                });
    }

    @Override
    protected boolean enableRefresh() {
        // Pull-to-refresh is off, so onRefresh is not reached from the gesture and the list only
        // grows through load-more.
        return false;
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }
}
