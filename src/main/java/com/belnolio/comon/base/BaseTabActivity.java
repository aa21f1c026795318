/*
 * Shows the fragments from getFragments either as ViewPager pages or, when getViewPageId is not
 * positive, as fragments in a frame layout switched by show and hide. A MagicIndicator with one
 * CommonPageTitleView per fragment routes tab clicks to selectPage. currentIndex tracks the
 * visible tab in both modes, and back handling uses it to ask that fragment first. Subclasses
 * supply the layout, container and indicator ids.
 */
package com.belnolio.comon.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.view.CommonPageTitleView;
import com.belnolio.comon.view.MapViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class BaseTabActivity extends BaseDelegateActivity {

    protected MapViewPager viewPager;

    protected MagicIndicator indicator;
    protected CommonNavigator navigator;

    /**
     * Index into mFragments of the visible tab. In pager mode the listener in bind keeps it
     * current; selectPage also updates it in both modes.
     */
    protected int currentIndex;

    protected BaseViewPagerFragment[] mFragments;

    protected int mHomeIndex;

    protected boolean isUseViewPager = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A positive pager id selects pager mode; otherwise getFrameLayoutId must be positive, or
        // the activity shows an error and finishes.
        isUseViewPager = getViewPageId() > 0;
        if (isUseViewPager) {
            viewPager = findViewById(getViewPageId());
        } else if (getFrameLayoutId() <= 0) {
            ToastUtil.error("必须提供viewPagerId或frameLayoutId");
            finish();
        }
        indicator = findViewById(getIndicatorId());
        mFragments = getFragments();
        mHomeIndex = getHomeIndex();
        initIndicator();
        if (isUseViewPager) {
            // Keeps up to four pages on each side of the current one alive, so nearby tabs are not
            // rebuilt when switching.
            viewPager.setOffscreenPageLimit(4);
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches the
            // resumed state; the adapter hands out the same instances held in mFragments.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return mFragments[position];
                }

                @Override
                public int getCount() {
                    return mFragments.length;
                }
            });
        } else {
            // Frame mode has no pager to drive the indicator, so the home tab is marked and shown
            // by hand.
            indicator.onPageSelected(mHomeIndex);
            showFragment(mHomeIndex);
        }
    }

    private void initIndicator() {
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPageTitleView titleView = new CommonPageTitleView(context);
                titleView.setImage(mFragments[index].getIcon());
                titleView.setText(mFragments[index].getName());
                titleView.setSelectedTextSize(13);
                titleView.setNormalTextSize(13);
                titleView.setNormalColor(Color.parseColor("#FF8E8E93"));
                titleView.setSelectedColor(Color.parseColor("#FF000000"));
                titleView.setBindViewPager(isUseViewPager);
                // Clicks go through selectPage, so both modes update the same way.
                titleView.setOnClickListener(v -> selectPage(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return getPageIndicator();
            }
        });
        indicator.setNavigator(navigator);
        if (isUseViewPager) {
            bind(indicator, viewPager);
        }

    }

    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // Fragments are tagged with their index as a string, so the fragment now shown is found by
        // the tag of currentIndex. If nothing carries that tag yet, the requested fragment is
        // added, becomes current, and the method returns. Otherwise the target is shown or added
        // and the old one hidden, leaving currentIndex to the caller. Example, going from tab 0 to
        // tab 2: tag "0" is found, tag "2" is absent on the first visit so that fragment is added,
        // and then "0" is hidden.
        Fragment hideable = fm.findFragmentByTag(String.valueOf(this.currentIndex));
        if (hideable == null) {
            trans.add(getFrameLayoutId(),mFragments[index],String.valueOf(index));
            trans.commit();
            this.currentIndex = index;
            return;
        }
        Fragment fragment = fm.findFragmentByTag(String.valueOf(index));
        if (fragment != null) {
            trans.show(fragment);
        } else {
            trans.add(getFrameLayoutId(),mFragments[index],String.valueOf(index));
        }
        // When both lookups return the same fragment, it must not be hidden, or the screen would
        // go blank.
        if (hideable != fragment) {
            trans.hide(hideable);
        }
        trans.commit();
    }

    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Swipes change pages without passing through selectPage, so currentIndex is
                // updated here.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract int getViewPageId();

    protected int getFrameLayoutId(){
        return 0;
    };

    protected abstract int getIndicatorId();

    protected abstract BaseViewPagerFragment[] getFragments();

    protected int getHomeIndex() {
        return 0;
    }

    protected IPagerIndicator getPageIndicator() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // A tab fragment returning true from onBackPress consumes the back press.
        if (mFragments[currentIndex].onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void pressBack() {
        // Back from any other tab first returns to the home tab; only the home tab leaves the
        // activity.
        if (mHomeIndex == currentIndex) {
            super.onBackPressed();
        } else {
            selectPage(mHomeIndex);
        }
    }

    public void selectHomePage() {
        selectPage(mHomeIndex);
    }

    public void selectExperiencePage() {
        selectPage(2);
    }

    protected void selectPage(int index) {
        if (index == currentIndex) {
            return;
        }
        if (isUseViewPager) {
            // In pager mode the indicator follows through the listener added in bind; in frame
            // mode it is updated here.
            viewPager.setCurrentItem(index, true);
        } else {
            showFragment(index);
            indicator.onPageSelected(index);
        }
        currentIndex = index;
    }

    public void notifyLoadData() {

        // Does nothing when getFragments returned null or an empty array.
        if (mFragments != null && mFragments.length > 0) {
            for (BaseViewPagerFragment fragment : mFragments) {
                fragment.onLoadData();
            }
        }
    }

    public void notifyRefresh() {

        if (mFragments != null && mFragments.length > 0) {
            for (BaseViewPagerFragment fragment : mFragments) {
                fragment.refresh();
            }
        }
    }

    public void hideTab() {

        // Posted to the UI thread, so these methods can be called from a background thread.
        runOnUiThread(() -> {
            indicator.setVisibility(View.GONE);
        });
    }

    public void showTab() {

        runOnUiThread(() -> {
            indicator.setVisibility(View.VISIBLE);
        });
    }
}
