package com.belnolio.comon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 选中标题下方的图片指示器，随页面滑动在相邻标题间移动
 */
public class ImagePageIndicator extends View implements IPagerIndicator {
    private Bitmap image;
    private int yOffset;
    private int bottomPadding;
    private int position;
    private float positionOffset;

    public ImagePageIndicator(Context context) {
        super(context);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }

    /** Lifts the image further up, on top of the bottom padding. */
    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Space between the image's bottom and the bottom of the tab row. */
    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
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
        if (image == null || titles == null || position < 0 || position >= titles.getChildCount()) {
            return;
        }
        View current = titles.getChildAt(position);
        View next = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : current;
        float from = current.getLeft() + current.getWidth() / 2f;
        float to = next.getLeft() + next.getWidth() / 2f;
        float left = from + (to - from) * positionOffset - image.getWidth() / 2f;
        float top = getHeight() - bottomPadding - yOffset - image.getHeight();
        canvas.drawBitmap(image, left, top, null);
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
