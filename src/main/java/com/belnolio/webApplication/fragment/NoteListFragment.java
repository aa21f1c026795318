/*
 * Shows a two-column staggered grid of notes inside the layout built by BaseNestedListFragment,
 * loading them page by page from the server. initRecycleView sets up the grid and adapter and
 * loads the first page; each load-more from the refresh layout loads the next one, using the mPage
 * and mPageSize counters kept by the base class.
 */
package com.belnolio.webApplication.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.webApplication.adapter.NoteListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.NoteListRequest;
import com.belnolio.webApplication.net.bean.NoteListResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NoteListFragment extends BaseNestedListFragment {
    private NoteListAdapter mAdapter;

    /**
     * Hands the bottom sheet behaviour, app bar, coordinator layout and header view to the base
     * class.
     */
    public NoteListFragment(BottomSheetBehavior<View> sheetBehavior, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, View headerView) {
        super(sheetBehavior, appBarLayout, coordinatorLayout, headerView);
    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process restart.
     */
    public NoteListFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initRecycleView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // MOVE_ITEMS_BETWEEN_SPANS lets the manager move items between the two columns when gaps
        // appear after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecycleView.setLayoutManager(layoutManager);
        // Change animations are switched off and the change duration set to 0 so item updates
        // redraw in place instead of cross-fading.
        if (mRecycleView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        } else if (mRecycleView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (mRecycleView.getItemAnimator() != null) {
            mRecycleView.getItemAnimator().setChangeDuration(0);
        }
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so inserts
        // skip a relayout of the parent.
        mRecycleView.setHasFixedSize(true);
        mAdapter = new NoteListAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        requestPoiList();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPoiList();
    }

    /**
     * mPage is incremented before the request, so with mPage at 2 the call asks for page 3; on an
     * error or a null response it is decremented back, so the next load-more retries the same
     * page.
     */
    private void requestPoiList() {
        HttpServerHolder.getInstance()
                .getServer()
                .getNoteList(mPageSize, ++mPage, new NoteListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    mPage--;
                    mRefreshLayout.finishLoadMore(false);
                })
                .subscribe(new BaseHttpObserver<BasePageResponse<NoteListResponse>>(getContext(), false) {
                               @Override
                               public void handleResponseData(BasePageResponse<NoteListResponse> response) {
                                   if (response !=null){
                                       List<NoteListResponse> records = response.getRecords();
                                       if (records != null) {
                                           // Page 1 replaces the adapter data and later pages
                                           // append. The old count is read before addAll so the
                                           // inserted range is exact: 20 items plus 10 new gives
                                           // an insert at 20 of 10.
                                           if (mPage == 1) {
                                               mAdapter.refresh(records);
                                           } else {
                                               int size = mAdapter.getItemCount();
                                               mAdapter.getData().addAll(records);
                                               mAdapter.notifyItemRangeInserted(size, records.size());
                                           }
                                           // A short page ends paging: with mPageSize 10, a page
                                           // of 7 records shows the no-more-data state, while a
                                           // full page keeps load-more enabled; a null records
                                           // list also ends paging.
                                           if (records.size() < mPageSize) {
                                               mRefreshLayout.finishLoadMoreWithNoMoreData();
                                           } else {
                                               mRefreshLayout.finishLoadMore(true);
                                           }
                                       } else {
                                           mRefreshLayout.finishLoadMoreWithNoMoreData();
                                       }
                                   }else{
                                       mPage--;
                                       mRefreshLayout.finishLoadMore(false);
                                   }

                               }
                           }

                );
    }


    @Override
    public String getName() {
        return "攻略游记";
    }
}
