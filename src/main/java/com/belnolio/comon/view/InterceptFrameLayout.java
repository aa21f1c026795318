package com.belnolio.comon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * While needIntercept is true this layout takes every touch, so its children get none and the
 * gesture goes to whoever handles this layout (e.g. a bottom sheet drag). Otherwise touches reach
 * the children as usual.
 */
public class InterceptFrameLayout extends FrameLayout {

    private boolean needIntercept;

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needIntercept || super.onInterceptTouchEvent(ev);
    }
}
