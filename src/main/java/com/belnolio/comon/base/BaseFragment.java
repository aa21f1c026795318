/*
 * Base fragment that stores its root view in onViewCreated and then runs the subclass hooks
 * initActivityLaunchers and initView. It then wraps a view in a StatusLoader holder whose retry
 * action calls refresh. The empty, failed and content helpers switch that holder's state and do
 * nothing before it exists. Loading dialogs and the delegate manager are borrowed from the host
 * activity only when it is a BaseActivity or a BaseDelegateActivity.
 */
package com.belnolio.comon.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.priredex.network.net.NetworkUtil;
import com.belnolio.comon.DelegateManager;
import com.belnolio.comon.util.DoubleUtils;
import com.belnolio.comon.view.DefaultStatusAdapter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.StatusLoader;

public class BaseFragment extends Fragment {

    protected View mRootView;

    protected StatusLoader.Holder mHolder;
    protected boolean isBlackTheme = false;


    public DelegateManager getDelegateManager() {
        if (getActivity() instanceof BaseDelegateActivity) {
            return ((BaseDelegateActivity) getActivity()).getDelegateManager();
        }
        // Null whenever the host is not a BaseDelegateActivity, so callers must check the result.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // Order matters: initView runs before the holder is built, so a subclass can call
        // setBlackEmpty or prepare the view returned by getWrapView there. showEmpty and the other
        // state helpers do nothing until the next step has run.
        initActivityLaunchers();
        initView();
        initLoadingStatusViewIfNeed();

    }
    /**
     * 初始化加载状态View
     */
    protected void initLoadingStatusViewIfNeed() {
        // The holder is built only once, so changing isBlackTheme after this point does not change
        // its adapter.
        if (mHolder == null) {
            mHolder = StatusLoader.from(getStatusLoaderAdapter())
                    .wrap(getWrapView())
                    .withRetry(view -> {
                        refresh();
                    });
        }
    }

    /**
     * 设置empty多是黑色主题
     */
    protected void setBlackEmpty(boolean isBlack) {
        isBlackTheme = isBlack;
    }

    /**
     * 获取加载状态适配
     */
    protected StatusLoader.Adapter getStatusLoaderAdapter() {
        return new DefaultStatusAdapter(isBlackTheme);
    }

    /**
     * 获取需要处理加载状态的View
     */
    protected View getWrapView() {
        return mRootView;
    }

    /**
     * 是否使用了全屏沉浸式状态栏
     **/
    protected boolean isUsingTranslucentStatusBar() {
        // Any host that is not a BaseActivity counts as not translucent.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).needTranslucentStatusBar();
    }

    /**
     * 如果使用了全屏沉浸式状态栏，在顶部插入一个状态栏高度的色块
     */
    protected void adjustTitleBarForTranslucent(@ColorRes int color) {
        if (mRootView != null && mRootView instanceof ViewGroup) {
            //如果使用了全屏设置
            if (isUsingTranslucentStatusBar()) {
                // The spacer is as tall as the status bar and is inserted at index 0, so it sits
                // above the existing children.
                View rootView = new View(getContext());
                rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext())));
                rootView.setBackgroundColor(ResourcesCompat.getColor(getResources(),color, null));
                ((ViewGroup) mRootView).addView(rootView, 0);
            }
        }
    }

    protected void showLoading() {
        // Goes through the activity's shared counter, so each showLoading needs one matching
        // dissmissLoading.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void dissmissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    protected void showEmpty() {
        if (mHolder == null) return;
        mHolder.showEmpty();
    }

    public void showFailed() {
        if (mHolder == null) return;
        mHolder.showLoadFailed();
    }

    public void showContent() {
        if (mHolder == null) return;
        mHolder.showLoadSuccess();
    }

    public void refresh() {
        if (NetworkUtil.getNetState(getContext()) == NetworkUtil.NET_CNNT_BAIDU_TIMEOUT) {

        }

    }


    protected void initView() {

    }

    /**
     * 处理返回事件
     * @return boolean
     */
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        if (!(DoubleUtils.isFastDoubleClick())) {
            super.startActivity(intent);
        }

    }

    protected void initActivityLaunchers() {

    }
}
