package com.belnolio.comon.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 标题指示器基类: follows the pager and gives the x position under the selected title, moving
 * between neighbouring titles while the pages scroll.
 */
public abstract class TabPageIndicator extends View implements IPagerIndicator {
    protected int position;
    protected float positionOffset;

    public TabPageIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The centre x of the selected title, moved toward the next one by the scroll offset; NaN while
     * there is no such title.
     */
    protected float selectedCenterX() {
        ViewGroup titles = titleContainer();
        if (titles == null || position < 0 || position >= titles.getChildCount()) {
            return Float.NaN;
        }
        View current = titles.getChildAt(position);
        View next = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : current;
        float from = current.getLeft() + current.getWidth() / 2f;
        float to = next.getLeft() + next.getWidth() / 2f;
        return from + (to - from) * positionOffset;
    }

    /**
     * The navigator lays this view under its row of titles, so the row's children give the tab
     * bounds in this view's coordinates.
     */
    private ViewGroup titleContainer() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CommonNavigator)) {
            parent = parent.getParent();
        }
        return parent == null ? null : ((CommonNavigator) parent).getTitleContainer();
    }
}
