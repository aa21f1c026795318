package com.belnolio.comon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * 选中标题下方的短横线，随页面滑动在相邻标题间移动
 */
public class CommonPageIndicator extends TabPageIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float lineWidth;
    private final float lineHeight;
    private final float bottomMargin;
    private int[] colors = new int[0];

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
    protected void onDraw(Canvas canvas) {
        float centerX = selectedCenterX();
        if (Float.isNaN(centerX) || colors.length == 0) {
            return;
        }
        int fromColor = colors[position % colors.length];
        int toColor = colors[(position + 1) % colors.length];
        paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, fromColor, toColor));
        float bottom = getHeight() - bottomMargin;
        lineRect.set(centerX - lineWidth / 2, bottom - lineHeight, centerX + lineWidth / 2, bottom);
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
