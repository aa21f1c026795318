/*
 * Base view-pager page for a paged list that scrolls inside a bottom sheet under an app bar. The
 * constructor or the setters store the behavior, app bar and sheet views. onViewCreated then hands
 * them to the nested recycler view, reads the page size, and sets up the list and the refresh
 * layout in that order. Load-more is on and pull-to-refresh is off, and subclasses fill in paging
 * through onLoadMore, onRefresh and getPageSize.
 */
package com.belnolio.webApplication.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.view.NestedBottomSheetRecycleView;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.utils.WidgetUtils;

public class BaseNestedListFragment extends BaseViewPagerFragment {
    /**
     * This class only ever sets the page counter to 0, in onRefresh, so subclasses must advance it
     * when they load more.
     */
    protected int mPage;
    /**
     * The initial 20 is replaced in onViewCreated by whatever getPageSize returns.
     */
    protected int mPageSize = 20;

    protected NestedBottomSheetRecycleView mRecycleView;
    protected SmartRefreshLayout mRefreshLayout;

    private BottomSheetBehavior<View> mBehavior;
    private AppBarLayout mAppBarLayout;
    private View behaviorChild;
    private CoordinatorLayout behaviorParent;

    public BaseNestedListFragment(BottomSheetBehavior<View> behavior, AppBarLayout appbarlayout,
                                  CoordinatorLayout behaviorParent, View behaviorChild) {
        mBehavior = behavior;
        mAppBarLayout = appbarlayout;
        this.behaviorChild = behaviorChild;
        this.behaviorParent = behaviorParent;
    }

    /**
     * Used by the system when it recreates the fragment.
     */
    public BaseNestedListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycleView = mRootView.findViewById(R.id.list_note);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_base_list);

        // With the no-argument constructor and no setter calls, these values reach the recycler
        // view as null. behaviorParent has no setter, so only the constructor can supply it.
        mRecycleView.setBehavior(mBehavior, behaviorParent ,behaviorChild);
        mRecycleView.setAppBarLayout(mAppBarLayout, true);
        mPageSize = getPageSize();

        initRecycleView();
        initRefreshLayout();
    }

    protected void initRecycleView() {
        WidgetUtils.initRecyclerView(mRecycleView);
    }

    protected void initRefreshLayout() {
        // The refresh listener is still registered, so a subclass that re-enables refresh gets
        // onRefresh, which resets the page counter.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * This is an empty hook, so load-more does nothing until a subclass overrides it.
     */
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    protected void onRefresh(RefreshLayout refreshLayout) {
        mPage = 0;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // The null check covers calls made before onViewCreated has found the list view.
        if (mRecycleView != null) {
            mRecycleView.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * The setters only store values, which are read once in onViewCreated, so they only have an
     * effect when called before the view is created.
     */
    public void setBehavior(BottomSheetBehavior<View> behavior) {
        mBehavior = behavior;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        mAppBarLayout = appBarLayout;
    }

    public void setBehaviorChild(View child) {
        behaviorChild = child;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getName() {
        // This returns placeholder text asking for a custom name, which subclasses replace.
        return "请自定义名称";
    }

    protected int getPageSize() {
        return 20;
    }
}
