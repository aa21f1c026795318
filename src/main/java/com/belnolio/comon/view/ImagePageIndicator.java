package com.belnolio.comon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 选中标题下方的图片指示器，随页面滑动在相邻标题间移动
 */
public class ImagePageIndicator extends TabPageIndicator {
    private Bitmap image;
    private int yOffset;
    private int bottomPadding;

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
    protected void onDraw(Canvas canvas) {
        float centerX = selectedCenterX();
        if (image == null || Float.isNaN(centerX)) {
            return;
        }
        float left = centerX - image.getWidth() / 2f;
        float top = getHeight() - bottomPadding - yOffset - image.getHeight();
        canvas.drawBitmap(image, left, top, null);
    }
}
