/*
 * Loads points of interest page by page into one list page of the sheet. The first request is made
 * when the base class sets up the recycler view, and each load-more asks for the next page. mPage
 * and mPageSize come from the base class; page 1 replaces the list and later pages are appended.
 */
package com.belnolio.webApplication.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.webApplication.adapter.PoiListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.PoiListRequest;
import com.belnolio.webApplication.net.bean.PoiListResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PoiListFragment extends BaseNestedListFragment {

    private PoiListAdapter mAdapter;

    /**
     * Passes the sheet, app bar, coordinator and jump view on to the base unchanged.
     */
    public PoiListFragment(@NonNull BottomSheetBehavior<View> mBehavior, AppBarLayout layout, CoordinatorLayout coordinatorLayout, View jumpView) {
        super(mBehavior, layout, coordinatorLayout, jumpView);
    }

    public PoiListFragment() {
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

    }

    @Override
    protected void initRecycleView() {
        super.initRecycleView();
        // The adapter is set before the first request so the first page has somewhere to go.
        mRecycleView.setAdapter(mAdapter = new PoiListAdapter(this));
        requestPoiList();
    }

    @Override
    protected void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Asks for the page after mPage, since requestPoiList advances it before sending.
        requestPoiList();
    }

    private void requestPoiList() {
        LogUtil.i("http", "requestPoiList");
        // The page number is advanced before each request, so mPage holds the page just asked
        // for until that request fails; a failed request also ends the load-more.
        HttpServerHolder.getInstance().getServer().getPoiList(mPageSize, ++mPage, new PoiListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    mPage--;
                    mRefreshLayout.finishLoadMore(false);
                })
                .subscribe(new BaseHttpObserver<BasePageResponse<PoiListResponse>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<PoiListResponse> response) {
                        if (response != null) {
                            List<PoiListResponse> list = response.getRecords();
                            if (list != null) {
                                // mPage is 1 only for the first request, so that result replaces
                                // rather than appends.
                                if (mPage == 1) {
                                    mAdapter.refresh(list);
                                } else {
                                    mAdapter.loadMore(list);
                                }

                                // A short page ends loading: with a page size of 10, a page of 7
                                // records means no more data.
                                if (list.size() < mPageSize) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }

                            } else {
                                // A response with no record list also ends paging.
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // Rolling back lets the next load-more ask for the same page again.
                            mPage--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public String getName() {
        return "四川必玩推荐";
    }
}
