/*
 * Hosts a two-page pager, a market page and a video list, and keeps the top buttons, share icon
 * tint, status bar and video playback in step with the page showing. Each scroll callback and each
 * return from hidden broadcasts the current index through EventMassage and resumes the video page
 * when index 1 is current, pausing it otherwise. The share button reads the video fragment's
 * current item, fetches share data on an IO thread and, once storage permissions are granted,
 * opens a dialog on the main thread. Orientation changes from the player switch between a
 * landscape mode that hides the pager chrome and tabs and a portrait mode that restores them, and
 * back first leaves landscape. The scroll and orientation handlers use the button views looked up
 * in onViewCreated.
 */
package com.belnolio.webApplication.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.liteav.superplayer.SuperPlayerDef;
import com.tencent.liteav.superplayer.model.utils.VideoUtil;
import com.tencent.liteav.superplayer.ui.VideoPlayerView;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseTabActivity;
import com.belnolio.comon.base.BaseTabFragment;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.view.CommonPageIndicator;
import com.belnolio.comon.view.CommonPageTitleView;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.QRScanActivity;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.ShareVideoBean;
import com.belnolio.webApplication.view.VideoShareDialog;
import com.xuexiang.xui.utils.StatusBarUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeFragment extends BaseTabFragment implements VideoPlayerView.OnScreenOrientationChangeListener {

    /**
     * Assigned by registerActivityLauncher during onViewCreated; startQRScan launches through it,
     * so it stays null until the view exists.
     */
    private ActivityResultLauncher<Intent> qrLauncher = null;
    /**
     * True from onLandScreen until onPorScreen; onBackPress reads it to decide whether back
     * returns to portrait instead of passing on.
     */
    private boolean isLandscape = false;
    private LinearLayout mTopLayout;
    private ImageView mScanView, mShareView;
    /**
     * Assigned inside getFragments, so it stays null until the base class builds the pages, which
     * is why callers check it.
     */
    private VideoListFragment mVideoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected BaseViewPagerFragment[] getFragments() {
        // Array order fixes the indices: 0 is the market page and 1 the video page, the index
        // every position check in this class tests.
        return new BaseViewPagerFragment[]{new MarketFragment(), (mVideoFragment = new VideoListFragment(this))};
    }

    @Override
    protected IPagerTitleView getPagerTitleView(Context context, final int index) {
        CommonPageTitleView commonPageTitleView = new CommonPageTitleView(context);
        commonPageTitleView.setImage(mFragments[index].getIcon());
        commonPageTitleView.setText(mFragments[index].getName());
        // Page 0 gets dark-on-light title colours and other pages light ones, matching the icon
        // and status bar switch in onViewPageScrolled.
        commonPageTitleView.setNormalColor(context.getResources().getColor(index == 0 ? R.color.color_gray_a5 : R.color.color_black_21));
        commonPageTitleView.setSelectedColor(context.getResources().getColor(index == 0 ? R.color.black : R.color.white));
        commonPageTitleView.setNeedBold(true);
        commonPageTitleView.setNormalTextSize(16);
        commonPageTitleView.setSelectedTextSize(20);
        // The index is captured per title, so tapping a title jumps the pager to that page.
        commonPageTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
        return commonPageTitleView;
    }

    @Override
    protected int getIndicatorId() {
        return R.id.indicator_home;
    }

    @Override
    protected IPagerIndicator getPageIndicator() {
        CommonPageIndicator commonPageIndicator = new CommonPageIndicator(getContext());
        commonPageIndicator.setColors(ResourcesCompat.getColor(getResources(), R.color.white, null));
        return commonPageIndicator;
    }

    @Override
    public String getName() {
        return "首页";
    }

    /**
     * Last position reported by onViewPageScrolled, 0 until the first callback; onHiddenChanged
     * replays it when the fragment is shown again.
     */
    private int Currentindex;

    @Override
    protected void onViewPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onViewPageScrolled(position, positionOffset, positionOffsetPixels);
        Currentindex = position;
        // Sent on every scroll callback, mid-swipe included, so listeners receive the leftmost
        // visible page rather than only settled pages.
        EventMassage.sendEvent(new EventBusBean<Integer>(EventCode.HOME_BG_EXPIRED, position));
        // Because position is the leftmost visible page, dragging from page 1 back toward page 0
        // already reports 0 and pauses the video before the swipe settles.
        if (position == 1) {
            if (mVideoFragment != null) {
                mVideoFragment.onResume();
            }
        } else {
            if (mVideoFragment != null) {
                mVideoFragment.onPause();
            }
        }
        if (position == 0) {
            mShareView.setVisibility(View.GONE);
            mScanView.setImageResource(R.drawable.ic_scan_black);
        } else {
            mShareView.setVisibility(View.VISIBLE);
            mScanView.setImageResource(R.drawable.ic_scan_white);
        }
        final int colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        final int colorTransparent = ResourcesCompat.getColor(getResources(), R.color.color_transparent, null);
        // At offset 0 the page has settled, so the tint from the last partial offset is kept
        // rather than recomputed.
        if (positionOffset != 0) {
            final int bgColor = ArgbEvaluatorHolder.eval(positionOffset, colorTransparent, colorWhite);
            // Worked example: swiping from page 0 toward page 1 at offset 0.25, the share icon
            // tint passed below is a quarter of the way from transparent to white.
            final int imageColor = ArgbEvaluatorHolder.eval(positionOffset, colorWhite, colorTransparent);
            LogUtil.d("home", "positionOffset:" + positionOffset + "bgColor:" + imageColor);
            setTitleBgColor(imageColor);
            setTitleImageColor(bgColor);
        }
        // Light status bar mode gives dark icons over the white market page; the video page uses
        // dark mode.
        if (position == 0) {
            StatusBarUtils.setStatusBarLightMode(getActivity());
        } else {
            StatusBarUtils.setStatusBarDarkMode(getActivity());
        }
    }

    private void setTitleBgColor(int bgColor) {

    }

    private void setTitleImageColor(int bgColor) {
        // A single-colour list applies the tint to every state of the share icon.
        mShareView.setImageTintList(ColorStateList.valueOf(bgColor));
    }

    @Override
    public Drawable getIcon() {
        // Supplies unselected and selected drawables for this fragment's own tab.
        return genIcon(R.drawable.icon_on_way_un_select, R.drawable.icon_on_way_select);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again the stored index is rebroadcast and playback restored; when hidden the
        // video is paused whatever page is current.
        if (!hidden) {
            EventMassage.sendEvent(new EventBusBean<Integer>(EventCode.HOME_BG_EXPIRED, Currentindex));
            if (Currentindex == 1) {
                if (mVideoFragment != null) {
                    mVideoFragment.onResume();
                }
            } else {
                if (mVideoFragment != null) {
                    mVideoFragment.onPause();
                }
            }
        } else {
            if (mVideoFragment != null) {
                mVideoFragment.onPause();
            }
        }
        // Forwards the same hidden flag to each child page.
        for (BaseViewPagerFragment fragment : mFragments) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    protected boolean isAdjustMode() {
        return false;
    }

    @Override
    protected int getHomeIndex() {
        return 1;
    }

    @Override
    protected int getViewPageId() {
        return R.id.pager_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AndroidX requires registration before the fragment is started, and onViewCreated runs
        // before that.
        registerActivityLauncher();
        //关闭扫一扫功能
        mScanView = mRootView.findViewById(R.id.btn_home_scan);
        mScanView.setVisibility(View.GONE);
        // The click handler stays wired even though the button starts hidden; onPorScreen makes it
        // visible again.
        mScanView.setOnClickListener(v -> startQRScan());
        mShareView = mRootView.findViewById(R.id.btn_home_share);
        mShareView.setOnClickListener(v -> getShareData());
        mTopLayout = mRootView.findViewById(R.id.ll_home_top);
    }

    private void registerActivityLauncher() {
        qrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Cancelled scans or results without data are ignored; otherwise the scanned text
            // under Constants.RESULT_KEY_DATA is shown as a toast.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                String qrCode = data.getStringExtra(Constants.RESULT_KEY_DATA);
                ToastUtil.info(qrCode);
            }
        });
    }

    private void startQRScan() {
        if (getActivity() == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits one combined result, so granted here means the camera
        // permission was granted.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        qrLauncher.launch(new Intent(getActivity(), QRScanActivity.class));
                    } else {
                        ToastUtil.info("权限获取失败，无法启动摄像头~");
                    }
                });


    }

    private void showShareDialog(ShareVideoBean shareVideoBean) {
        if (getActivity() == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Both storage permissions must be granted for the combined result; on denial nothing is
        // shown.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        VideoShareDialog dialog = new VideoShareDialog(getActivity(), shareVideoBean);
                        dialog.show();
                    }
                });
    }

    private void getShareData() {
        // Fails early when the video page is not built yet or has no current item, since the
        // request needs its article id.
        if (mVideoFragment == null || mVideoFragment.getCurrentItem() == null) {
            ToastUtil.error("分享数据获取异常");
            return;
        }
        String articleId = mVideoFragment.getCurrentItem().getArticleId();
        // The request runs on the IO scheduler and the observer receives it on the main thread,
        // where the dialog can be created; a null body is skipped.
        HttpServerHolder.getInstance().getServer().getShareVideo(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<ShareVideoBean>(getContext(), true) {

                    @Override
                    public void handleResponseData(ShareVideoBean shareVideoBean) {
                        if (shareVideoBean != null) {
                            showShareDialog(shareVideoBean);
                        }
                    }
                });
    }

    //横屏播放时返回键先切回竖屏
    @Override
    public boolean onBackPress() {
        // Without an activity there is nothing to rotate, so handling falls to the base class.
        if (getActivity() == null) {
            return super.onBackPress();
        }
        // Returning true consumes the back press so only the rotation to portrait happens.
        if (isLandscape) {
            VideoUtil.rotateScreenOrientation(getActivity(), SuperPlayerDef.Orientation.PORTRAIT);
            onPorScreen();
            return true;
        }
        return super.onBackPress();
    }

    //播放器屏幕方向变化监听
    @Override
    public void onScreenOrientationChange(SuperPlayerDef.Orientation orientation) {
        // Rotates the activity first, then adjusts the layout to match the new orientation.
        VideoUtil.rotateScreenOrientation(getActivity(), orientation);
        if (orientation == SuperPlayerDef.Orientation.LANDSCAPE) {
            onLandScreen();
        } else {
            onPorScreen();
        }
    }

    private void onLandScreen() {
        if (getActivity() == null) {
            return;
        }
        isLandscape = true;
        indicator.setVisibility(View.GONE);
        // Disabling user input stops swiping to the market page while the video fills the screen.
        viewPager.setUserInputEnabled(false);
        mScanView.setVisibility(View.GONE);
        mShareView.setVisibility(View.GONE);
        mVideoFragment.onLandscape();
        if (getActivity() instanceof BaseTabActivity) {
            ((BaseTabActivity) getActivity()).hideTab();
        }
        // Full screen here is undone by the translucent status bar set in onPorScreen.
        StatusBarUtils.fullScreen(getActivity());
    }

    private void onPorScreen() {
        if (getActivity() == null) {
            return;
        }
        isLandscape = false;
        indicator.setVisibility(View.VISIBLE);
        viewPager.setUserInputEnabled(true);
        mScanView.setVisibility(View.VISIBLE);
        mShareView.setVisibility(View.VISIBLE);
        mVideoFragment.onPortrait();
        if (getActivity() instanceof BaseTabActivity) {
            ((BaseTabActivity) getActivity()).showTab();
        }
        // Restores the translucent status bar that full screen replaced, after the tabs are shown
        // again.
        StatusBarUtils.translucent(getActivity());
    }
}
