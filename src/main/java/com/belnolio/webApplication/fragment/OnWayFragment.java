/*
 * Shows a map with a draggable bottom sheet of two list pages and, above the sheet, a banner of
 * orders. The sheet starts half expanded. Its state callback makes the sheet frame intercept
 * touches and turns the lists' nested scrolling off in every state but expanded. Its slide
 * callback fades in the top image and shrinks the banner away once the sheet is dragged above the
 * half line. getOrderList fills the banner when the user has a token and orders exist, and
 * otherwise opens the sheet fully. The banner and the show-order button swap places through scale
 * and translation animations that share the button's measured box and the inAnimation flag.
 */
package com.belnolio.webApplication.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.view.CommonPageTitleView;
import com.belnolio.comon.view.ImagePageIndicator;
import com.belnolio.comon.view.InterceptFrameLayout;
import com.belnolio.map.delegate.BaseMapDelegate;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.OnWayTopPagerAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.WriteOffRespBean;
import com.belnolio.webApplication.view.viewpager.AlphaAndScalePageTransformer;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * description: 在线路上tag
 */

public class OnWayFragment extends BaseViewPagerFragment {

    /**
     * Slide offset above which the top image shows; its alpha rises from 0 at 0.9 to 1 at offset
     * 1.
     */
    private static final float MIN_SHOW_TOP_IMAGE_RATE = 0.9f;

    /**
     * Half-expanded ratio given to the sheet; onSlide adds 0.05 to it to get the offset past which
     * the banner hides.
     */
    private static final float BEHAVIOR_HALF_SHOW_RATE = 0.3f;

    /**
     * Duration in milliseconds of each banner and button animation in this class.
     */
    private static final int ANIMATION_DURATION = 500;

    private ViewPager2 mBottomViewPager;
    private MagicIndicator mBottomIndicator;

    private CommonNavigator navigator;

    /**
     * Sheet behavior of bottomLayout; it is also handed to each list page.
     */
    private BottomSheetBehavior<View> mBehavior;

    /**
     * List pages of the bottom pager in tab order; the pager adapter hands out these same
     * instances, and setBottomFragmentsNestEnable walks them.
     */
    private List<BaseNestedListFragment> bottomFragments;

    private BaseMapDelegate mMapDelegate;
    private InterceptFrameLayout bottomLayout;

    private AppBarLayout mAppBarLayout;

    private ImageView mTopImage;

    private ViewPager mTopBannerLayout;

    private ShadowButton mShowOrderBtn;

    private OnWayTopPagerAdapter mTopBannerAdapter;

    /**
     * Bottom tab last chosen, set both by title clicks and by the pager's page-selected callback.
     */
    private int currentIndex;

    /**
     * Button box captured after the first layout; animateHideBanner aims the banner's centre at
     * its centre. Until that layout all four stay 0.
     */
    private float showBtnX;
    private float showBtnY;
    private float showBtnWidth;
    private float showBtnHeight;

    /**
     * True while the banner-hide or button-hide animation runs, so onSlide does not start a second
     * banner hide during one.
     */
    private boolean inAnimation;

    /**
     * Offset applied by the last banner hide; animateShowBanner starts from it so the banner grows
     * back out of the button.
     */
    private float bannerTranslationX;

    private float bannerTranslationY;

    /**
     * Set when the last order fetch returned at least one order; animateShowBtn does nothing while
     * it is false.
     */
    private boolean isExitOrder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_on_way, container, false);
    }

    /**
     * Builds the map, sheet, bottom pager with tabs, banner and button, then asks for orders.
     * mBehavior must exist before the list pages are built, because each one takes it. The sheet
     * callbacks read mAppBarLayout, mTopBannerLayout and mShowOrderBtn, which are assigned further
     * down.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mMapDelegate = new BaseMapDelegate(getActivity(), R.id.fl_way_map_container);
        // When the map reports a location it passes that longitude and latitude with zoom 17 and a
        // 100 dp offset to the map manager.
        mMapDelegate.attachView(rootView,location -> mMapDelegate.getMapManager().moveCenterZoomTopMove(location.getLongitude(), location.getLatitude(), 17, SizeUtil.dp2px(100)));
        // The delegate is only added to the manager when one exists, but onDestroy destroys it
        // either way.
        if (getDelegateManager() != null) {
            getDelegateManager().addDelegate(mMapDelegate);
        }

        bottomLayout = rootView.findViewById(R.id.fl_way_bottom);
        // Intercept from the start because the sheet opens half expanded, not expanded.
        bottomLayout.setNeedIntercept(true);
        mBehavior = BottomSheetBehavior.from(bottomLayout);
        mBehavior.setHideable(false);
        // With fit-to-contents off the sheet has three resting heights: collapsed, half at the 0.3
        // ratio, and expanded with its top 90 dp below the parent's top.
        mBehavior.setFitToContents(false);
        mBehavior.setHalfExpandedRatio(BEHAVIOR_HALF_SHOW_RATE);
        mBehavior.setExpandedOffset(SizeUtil.dp2px(90));
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Interception and nested scrolling are always opposite: the lists scroll on their
                // own only in the expanded state.
                bottomLayout.setNeedIntercept(newState != BottomSheetBehavior.STATE_EXPANDED);
                setBottomFragmentsNestEnable(newState == BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.requestLayout();
                // Every state except expanded and dragging, including settling, re-expands the app
                // bar with animation.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_DRAGGING) {
                    mAppBarLayout.setExpanded(true, true);
                }

                // If a slide hid the banner without a follow-up and the button is also gone,
                // coming to rest at half or collapsed brings the button back; animateShowBtn still
                // needs an order to exist.
                if (mTopBannerLayout.getVisibility() != View.VISIBLE && mShowOrderBtn.getVisibility() != View.VISIBLE) {
                    if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        animateShowBtn();
                    }

                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Example: offset 0.95 gives (0.95 - 0.9) / 0.1 = 0.5 alpha, and offset 1 gives
                // full alpha.
                if (slideOffset > MIN_SHOW_TOP_IMAGE_RATE) {
                    mTopImage.setVisibility(View.VISIBLE);
                    float f = Math.min(1f, (slideOffset - MIN_SHOW_TOP_IMAGE_RATE) / (1f - MIN_SHOW_TOP_IMAGE_RATE));
                    mTopImage.setAlpha(f);
                } else {
                    mTopImage.setVisibility(View.GONE);
                }
                // Past 0.35 the banner shrinks into the button's box with no follow-up action;
                // onStateChanged brings the button back later.
                if (!inAnimation && mTopBannerLayout.getVisibility() == View.VISIBLE && slideOffset > (BEHAVIOR_HALF_SHOW_RATE + 0.05f)) {

                    animateHideBanner(null);
                }
            }
        });
        mBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        mAppBarLayout = rootView.findViewById(R.id.app_bar_way_bottom);

        mTopImage = rootView.findViewById(R.id.iv_way_top);

        mBottomViewPager = mRootView.findViewById(R.id.pager_way_bottom);
        mBottomIndicator = mRootView.findViewById(R.id.indicator_way_bottom);

        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        bottomFragments = new ArrayList<>();
        // Insertion order fixes the tab order: notes first, points of interest second. Each page
        // gets the sheet, the app bar, the coordinator and the sheet frame.
        bottomFragments.add(new NoteListFragment(mBehavior, mAppBarLayout, coordinatorLayout, bottomLayout));
        bottomFragments.add(new PoiListFragment(mBehavior, mAppBarLayout, coordinatorLayout, bottomLayout));

        initViewPager(bottomFragments);
        initIndicator(bottomFragments);

        mTopBannerLayout = rootView.findViewById(R.id.banner_way_top);
        // Pages sit 10 dp apart and each is drawn through the alpha-and-scale transformer.
        mTopBannerLayout.setPageMargin(SizeUtil.dp2px(10));
        mTopBannerLayout.setPageTransformer(true, new AlphaAndScalePageTransformer());
        mTopBannerAdapter = new OnWayTopPagerAdapter(getActivity());
        mTopBannerLayout.setAdapter(mTopBannerAdapter);

        // The banner's hide control shrinks the banner into the button and only then grows the
        // button back.
        mTopBannerAdapter.setHideClickListener(view -> {
            animateHideBanner(this::animateShowBtn);
        });

        mShowOrderBtn = rootView.findViewById(R.id.btn_way_show_order);
        // Both animations start together: the button shrinks while the banner grows from the
        // stored offset.
        mShowOrderBtn.setOnClickListener(view -> {
            animateHideBtn();
            animateShowBanner();
        });

        // The listener must be registered before the first layout, because the hide animation
        // depends on the captured box.
        initShowBtnPosition();

        getOrderList();
    }

    /**
     * Releases the map delegate after the base fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMapDelegate != null) {
            mMapDelegate.onDestroy();
        }
    }

    /**
     * Reloads the orders after the base refresh, so the banner and the sheet state are decided
     * again.
     */
    @Override
    public void refresh() {
        super.refresh();
        getOrderList();
    }

    /**
     * Sets nested scrolling the same way on every list page; the sheet callback passes true only
     * for the expanded state.
     */
    private void setBottomFragmentsNestEnable(Boolean enable) {
        for (BaseNestedListFragment fragment : bottomFragments) {
            fragment.setNestedScrollingEnabled(enable);
        }
    }

    /**
     * Makes one title per list page, taking its text and icon from the page, 13 sp grey when
     * normal and 16 sp bold black when selected. Clicking a title scrolls the pager and records
     * the index. The indicator is an arrow bitmap drawn 4 dp up with 3 dp padding below.
     */
    private void initIndicator(List<BaseNestedListFragment> fragments) {
        navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        navigator.setSmoothScroll(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPageTitleView simplePagerTitleView = new CommonPageTitleView(context);
                simplePagerTitleView.setNormalTextSize(13);
                simplePagerTitleView.setSelectedTextSize(16);

                simplePagerTitleView.setImage(fragments.get(index).getIcon());
                simplePagerTitleView.setText(fragments.get(index).getName());
                simplePagerTitleView.setNeedBold(true);
                simplePagerTitleView.setNormalColor(0xFF999999);
                simplePagerTitleView.setSelectedColor(0xFF000000);
                simplePagerTitleView.setBindViewPager(true);
                simplePagerTitleView.setOnClickListener(view -> {
                    mBottomViewPager.setCurrentItem(index, true);
                    currentIndex = index;
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImagePageIndicator indicator = new ImagePageIndicator(getContext());
                indicator.setImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_green_arrow_down));
                indicator.setYOffset(SizeUtil.dp2px(4));
                indicator.setBottomPadding(SizeUtil.dp2px(3));
                return indicator;
            }
        });
        mBottomIndicator.setNavigator(navigator);
        // The indicator follows swipes only through the callbacks that bind registers on the
        // pager.
        bind(mBottomIndicator, mBottomViewPager);
    }

    /**
     * An offscreen limit of 4 is above the two pages, so neither page is dropped while the other
     * shows. createFragment returns the existing instance at that position instead of building a
     * new one.
     */
    private void initViewPager(List<BaseNestedListFragment> fragments) {
        mBottomViewPager.setOffscreenPageLimit(4);
        mBottomViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    /**
     * 将 ViewPager2 的滚动与选中状态同步到 MagicIndicator
     */
    public void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Each callback passes its arguments to the indicator unchanged; onPageSelected also
        // stores the position, so a swipe updates currentIndex just as a title click does.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Returns at once until onViewCreated has built the sheet. Without a token no request is made
     * and the sheet opens fully. The request runs on the io thread and its result is handled on
     * the main thread. A non-empty list fills the banner and sets isExitOrder; a null or empty
     * list clears it and opens the sheet fully.
     */
    private void getOrderList() {
        if (mBehavior == null) {
            return;
        }
        if (TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken())) {

            expandBottomSheetBehavior();
            return;
        }
        HttpServerHolder.getInstance().getServer().getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<WriteOffRespBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(List<WriteOffRespBean> list) {
                        if (list != null && !list.isEmpty()) {
                            isExitOrder = true;
                            mTopBannerAdapter.setData(list);
                        } else {
                            isExitOrder = false;
                            expandBottomSheetBehavior();
                        }
                    }
                });
    }

    /**
     * Opens the sheet fully and applies at once what the callbacks do for that state: the top
     * image fully opaque, interception off and nested scrolling on, so the view is right before
     * any callback runs.
     */
    private void expandBottomSheetBehavior() {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mTopImage.setVisibility(View.VISIBLE);
        mTopImage.setAlpha(1f);
        bottomLayout.setNeedIntercept(false);
        setBottomFragmentsNestEnable(true);
    }

    /**
     * Mirror of expandBottomSheetBehavior for the half state: the top image hidden and
     * transparent, interception on and nested scrolling off.
     */
    private void halfExpandBottomSheetBehavior() {
        mBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        mTopImage.setVisibility(View.GONE);
        mTopImage.setAlpha(0f);
        bottomLayout.setNeedIntercept(true);
        setBottomFragmentsNestEnable(false);
    }

    /**
     * Records the button's position and size on the first global layout, then removes the listener
     * so later layouts leave the values alone. With no button nothing is recorded and the box
     * stays at 0.
     */
    private void initShowBtnPosition() {
        if (mShowOrderBtn != null) {
            mShowOrderBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showBtnX = mShowOrderBtn.getX();
                    showBtnY = mShowOrderBtn.getY();
                    showBtnWidth = mShowOrderBtn.getWidth();
                    showBtnHeight = mShowOrderBtn.getHeight();
                    mShowOrderBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Moves the banner's centre onto the button's centre while scaling it to 0 and fading it to
     * half alpha, all over 500 ms. Example: banner x 0 and width 1000 give centre 500, button x
     * 900 and width 100 give 950, so translationX is 450. Only a normal end hides the banner and
     * runs listener; a cancel just clears inAnimation.
     */
    private void animateHideBanner(OnAnimationFinishListener listener) {
        float centerX = mTopBannerLayout.getX() + mTopBannerLayout.getWidth() / 2f;
        float centerY = mTopBannerLayout.getY() + mTopBannerLayout.getHeight() / 2f;

        float endCenterX = showBtnX + showBtnWidth / 2f;
        float endCenterY = showBtnY + showBtnHeight / 2f;

        bannerTranslationX = endCenterX - centerX;
        bannerTranslationY = endCenterY - centerY;

        // Alpha only falls to 0.5 because the banner is scaled to 0 and set to GONE at the end
        // anyway.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mTopBannerLayout, "alpha", 1f, 0.5f);
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mTopBannerLayout, "scaleX", 1f, 0f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mTopBannerLayout, "scaleY", 1f, 0f);

        ObjectAnimator moveX = ObjectAnimator.ofFloat(mTopBannerLayout, "translationX", 0f, bannerTranslationX);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(mTopBannerLayout, "translationY", 0f, bannerTranslationY);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOut, shrinkX, shrinkY, moveX, moveY);

        set.setDuration(ANIMATION_DURATION);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                inAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                inAnimation = false;
                mTopBannerLayout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                inAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                inAnimation = false;
            }
        });
        set.start();
    }

    /**
     * Plays the hide in reverse, from the stored translation and scale 0 back to the banner's own
     * place. It is made visible before start so the first frame is drawn at scale 0, and it leaves
     * inAnimation untouched.
     */
    private void animateShowBanner() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mTopBannerLayout, "alpha", 0.5f, 1f);
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mTopBannerLayout, "scaleX", 0f, 1f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mTopBannerLayout, "scaleY", 0f, 1f);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(mTopBannerLayout, "translationX", bannerTranslationX, 0f);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(mTopBannerLayout, "translationY", bannerTranslationY, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOut, shrinkX, shrinkY, moveX, moveY);

        set.setDuration(ANIMATION_DURATION);
        mTopBannerLayout.setVisibility(View.VISIBLE);
        set.start();
    }

    /**
     * With no orders the button stays hidden; otherwise it becomes visible and grows from scale 0
     * to 1.
     */
    private void animateShowBtn() {
        if (!isExitOrder) {
            return;
        }
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mShowOrderBtn, "scaleX", 0f, 1f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mShowOrderBtn, "scaleY", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(shrinkX, shrinkY);

        set.setDuration(ANIMATION_DURATION);

        mShowOrderBtn.setVisibility(View.VISIBLE);
        set.start();
    }

    /**
     * Shrinks the button to scale 0, holding inAnimation true meanwhile, and sets it to GONE when
     * the animation ends normally.
     */
    private void animateHideBtn() {
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mShowOrderBtn, "scaleX", 1f, 0f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mShowOrderBtn, "scaleY", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(shrinkX, shrinkY);

        set.setDuration(ANIMATION_DURATION);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                inAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                inAnimation = false;
                mShowOrderBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                inAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                inAnimation = false;
            }
        });
        set.start();
    }

    /**
     * Tab icon built by genIcon from the unselected and selected drawables.
     */
    @Override
    public Drawable getIcon() {
        return genIcon(R.drawable.icon_on_way_un_select, R.drawable.icon_on_way_select);
    }

    @Override
    public String getName() {
        return "在路上";
    }

    /**
     * Callback run after the banner-hide animation ends normally.
     */
    private interface OnAnimationFinishListener {
        void onFinish();
    }
}
