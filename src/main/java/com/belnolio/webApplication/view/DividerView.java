/*
 * Draws one dashed line through the middle of the view: horizontal across its width, or vertical
 * down its height. The dash length, gap, stroke width, colour and orientation come from the view's
 * styled attributes, and the constructor reads them into a single Paint. onDraw then uses that
 * Paint. setBgColor changes the colour at runtime.
 */
package com.belnolio.webApplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnolio.webApplication.R;

public class DividerView extends View {

    private int orientation;

    /**
     * Has no initializer, so its value is 0, which is also the default orientation.
     */
    public static int ORIENTATION_HORIZONTAL;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint mPaint;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0
        );

        int dashWidth;
        int dashGap;
        int lineWidth;
        int lineBgColor;

        // Attributes are read by their index within R.styleable.DividerView
        try {
            // Fallbacks when an attribute is absent: 5px dashes, 5px gaps, a 3px stroke and opaque
            // black.
            dashWidth = a.getDimensionPixelSize(0, 5);
            dashGap = a.getDimensionPixelSize(1, 5);
            lineWidth = a.getDimensionPixelSize(2, 3);
            lineBgColor = a.getColor(3, 0xFF000000);
            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            // Done in finally so the TypedArray is returned even if reading an attribute throws.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        // The interval array alternates on and off lengths from phase 0. With the fallbacks this
        // gives 5px of line, then 5px of gap, repeating.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    /**
     * Only the colour changes. invalidate makes the next onDraw use it.
     */
    public void setBgColor(int bgColor) {
        mPaint.setColor(bgColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation other than horizontal draws vertically. The line sits at half the size:
        // a view 10px high gets its horizontal line at y = 5.
        if (orientation == ORIENTATION_HORIZONTAL) {
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }
}
