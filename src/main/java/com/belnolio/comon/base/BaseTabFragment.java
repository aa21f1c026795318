/*
 * Nests tab fragments in a ViewPager2 linked to a MagicIndicator. After the base setup in
 * onViewCreated, it reads the fragment array and view ids from subclass hooks and builds the
 * navigator from subclass-made title views. It then installs a FragmentStateAdapter over the same
 * array and opens the home page. Scroll, selection and scroll-state events flow from the pager
 * into the indicator through the callback registered in bind, and scroll offsets are also passed
 * to onViewPageScrolled.
 */
package com.belnolio.comon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class BaseTabFragment extends BaseViewPagerFragment {

    protected ViewPager2 viewPager;

    protected MagicIndicator indicator;
    protected CommonNavigator navigator;

    protected BaseViewPagerFragment[] mFragments;

    protected int mHomeIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout becomes mRootView, which the later lookups search for the indicator
        // and the pager.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // BaseFragment setup runs first, so mRootView is set before the lookups below, while
        // initView runs before mFragments exists.
        super.onViewCreated(view, savedInstanceState);
        mFragments = getFragments();
        indicator = mRootView.findViewById(getIndicatorId());
        viewPager = mRootView.findViewById(getViewPageId());
        mHomeIndex = getHomeIndex();
        initIndicator();
        initViewPagers();
        // Called last, after the adapter is set, because the pager has no pages to select before
        // that.
        viewPager.setCurrentItem(mHomeIndex);
    }

    private void initIndicator() {
        navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(isAdjustMode());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return getPagerTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return getPageIndicator();
            }
        });
        indicator.setNavigator(navigator);
        bind(indicator, viewPager);

    }

    private void initViewPagers() {
        // Keeps four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);
        // The adapter is tied to this fragment, so the tab pages are child fragments whose
        // lifecycle follows it; createFragment returns the existing instance from mFragments
        // instead of building a new one.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }
        });
    }


    public void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Forwarded after the indicator has been updated, so subclasses can react to the
                // same scroll offset.
                onViewPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract IPagerTitleView getPagerTitleView(Context context, int position);

    protected abstract int getViewPageId();

    protected abstract int getIndicatorId();

    protected abstract BaseViewPagerFragment[] getFragments();

    protected int getHomeIndex() {
        return 0;
    }

    protected IPagerIndicator getPageIndicator() {
        return null;
    }

    protected boolean isAdjustMode() {
        return true;
    }

    protected void  onViewPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
}
