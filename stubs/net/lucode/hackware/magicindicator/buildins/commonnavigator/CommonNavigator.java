// Stand-in for MagicIndicator (no reachable registry serves it): a row of the adapter's title views over its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean smoothScroll = true;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();

    private int selectedIndex = -1;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastScrollPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * The row is rebuilt here at once, not when the navigator is attached to a MagicIndicator as
     * in the library.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** In adjust mode the titles share the width equally; otherwise they keep their own width and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        titleContainer = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(match, match));
        content.addView(titleContainer, new LayoutParams(adjustMode ? match : wrap, match));
        if (adjustMode) {
            addView(content, new LayoutParams(match, match));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(wrap, match));
            addView(scrollView, new LayoutParams(match, match));
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(context, i);
            if (titleView == null) {
                continue;
            }
            titleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, match, 1f)
                        : new LinearLayout.LayoutParams(wrap, match);
                titleContainer.addView((View) titleView, lp);
            }
        }
        // The indicator is never handed the titles' positions, unlike the library, which passes
        // them to it; here it gets only the pager events.
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(match, match));
        }
        if (selectedIndex >= 0 && selectedIndex < titleViews.size()) {
            onPageSelected(selectedIndex);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleViews.get(i);
            if (i == position) {
                titleView.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                titleView.onEnter(i, count, positionOffset, leftToRight);
            } else {
                titleView.onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        lastScrollPosition = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
            // Without a drag in progress (a tap or a programmatic jump) the colours settle at once.
            if (scrollState == SCROLL_STATE_IDLE) {
                if (i == position) {
                    titleView.onEnter(i, count, 1f, false);
                } else {
                    titleView.onLeave(i, count, 1f, false);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Centres the selected title in the scrolling row. */
    private void scrollToTitle(int position) {
        if (scrollView == null || titleContainer == null || position < 0 || position >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(position);
        int x = Math.max(0, title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2);
        if (smoothScroll) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
