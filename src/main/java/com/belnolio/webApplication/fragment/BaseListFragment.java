/*
 * Provides a reusable paged-list screen for a view pager: a title bar, a RecyclerView inside a
 * SmartRefreshLayout, and page counters. initView looks up the views, reads the page size from
 * getPageSize, then calls initRecycleView and initRefreshLayout. Subclasses override those
 * together with enableRefresh, enableLoadMore, onRefresh and onLoadMore to load and show their own
 * data. The title bar's left button finishes the host activity.
 */
package com.belnolio.webApplication.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class BaseListFragment extends BaseViewPagerFragment {
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected LinearLayout mContentLayout;
    protected LinearLayout topView;
    protected TitleBar baseListTitle;
    /**
     * Current page number; onRefresh resets it to 1 and subclasses move it in their own load
     * handlers.
     */
    protected int mPage;
    protected int mPageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }


    @Override
    protected void initView() {
        super.initView();
        topView = mRootView.findViewById(R.id.top_view);
        mRecyclerView = mRootView.findViewById(R.id.list_base);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_base_list);
        mContentLayout = mRootView.findViewById(R.id.ll_base_list_content);
        baseListTitle = mRootView.findViewById(R.id.base_list_title);
        baseListTitle.setLeftClickListener(view1 -> {
            onBackPress();
        });

        // The page size is set before the subclass hooks run, so initRecycleView and
        // initRefreshLayout already see the overridden value.
        mPageSize = getPageSize();
        initRecycleView();
        initRefreshLayout();
    }

    @Override
    protected View getWrapView() {
        return mContentLayout;
    }

    protected void initRecycleView() {
        WidgetUtils.initRecyclerView(mRecyclerView);
    }

    protected void initRefreshLayout() {
        // The enable flags are read only once, here, so an override of enableRefresh or
        // enableLoadMore must already return the wanted value when initView runs.
        mRefreshLayout.setEnableRefresh(enableRefresh());
        mRefreshLayout.setEnableLoadMore(enableLoadMore());
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * The default refresh only rewinds to the first page; subclasses add the actual request.
     */
    protected void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
    }

    protected void onLoadMore(RefreshLayout refreshLayout) {
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // mRecyclerView stays null until initView runs, so calls made before that are ignored.
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(enabled);
        }

    }

    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }

    /**
     * @return 是否允许加载更多
     */
    protected boolean enableLoadMore() {
        return true;
    }

    /**
     * @return 是否允许下拉刷新
     */
    protected boolean enableRefresh() {
        return true;
    }

    protected int getPageSize() {
        return 20;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "请自定义名称";
    }
}
