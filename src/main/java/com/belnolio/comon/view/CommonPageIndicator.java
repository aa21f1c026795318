package com.belnolio.comon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 选中标题下方的短横线，随页面滑动在相邻标题间移动
 */
public class CommonPageIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float lineWidth;
    private final float lineHeight;
    private final float bottomMargin;
    private int[] colors = new int[0];
    private int position;
    private float positionOffset;

    public CommonPageIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 16 * density;
        lineHeight = 3 * density;
        bottomMargin = 4 * density;
    }

    /**
     * One color per tab, repeated when there are more tabs than colors; while scrolling the line
     * fades between the two tabs' colors.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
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

    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup titles = titleContainer();
        if (titles == null || position < 0 || position >= titles.getChildCount() || colors.length == 0) {
            return;
        }
        View current = titles.getChildAt(position);
        View next = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : current;
        float from = current.getLeft() + current.getWidth() / 2f;
        float to = next.getLeft() + next.getWidth() / 2f;
        float centerX = from + (to - from) * positionOffset;
        int fromColor = colors[position % colors.length];
        int toColor = colors[(position + 1) % colors.length];
        paint.setColor((int) ArgbEvaluatorHolder.eval(positionOffset, fromColor, toColor));
        float bottom = getHeight() - bottomMargin;
        lineRect.set(centerX - lineWidth / 2, bottom - lineHeight, centerX + lineWidth / 2, bottom);
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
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
