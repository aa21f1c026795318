/*
 * Forces a square by measuring with the width spec in place of the height spec, so the parent's
 * width constraint decides both sides.
 */
package com.belnolio.webApplication.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 正方形ConstraintLayout：高度始终等于宽度
 */
public class SquareConstraintLayout extends ConstraintLayout {

    public SquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
