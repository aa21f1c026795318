/*
 * A LinearLayout that watches its own touches to decide whether its parent may take over the
 * gesture. On press it stops the parent from intercepting, and while the finger moves it keeps
 * blocking only while sideways travel exceeds vertical travel. On release it lets the parent
 * intercept again. Each event is then handed to the normal onTouchEvent, so click handling still
 * runs.
 */
package com.tencent.liteav.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CustomerLinearLayoutLayout extends LinearLayout implements View.OnTouchListener {
    /**
     * Press point in this view's own coordinates, recorded on ACTION_DOWN; ACTION_MOVE measures
     * travel from it.
     */
    private float mDownX = 0;
    private float mDownY = 0;

    /**
     * Unlike the other constructors, this one neither registers the touch listener nor sets
     * clickable, so the gesture steering below is not active for views built this way.
     */
    public CustomerLinearLayoutLayout(Context context) {
        super(context);
    }

    public CustomerLinearLayoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes onTouchEvent consume ACTION_DOWN, so the later MOVE and UP events
        // are still delivered here.
        setOnTouchListener(this);
        setClickable(true);
    }

    public CustomerLinearLayoutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        setClickable(true);
    }

    public CustomerLinearLayoutLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnTouchListener(this);
        setClickable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Blocked from the first event, so the parent cannot claim the gesture before its
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // 横向滑动为主时阻止父布局拦截
                getParent().requestDisallowInterceptTouchEvent(Math.abs(event.getY() - mDownY) < Math.abs(event.getX() - mDownX));
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // For a clickable view this returns true, which keeps the event stream coming to this
        // view.
        return super.onTouchEvent(event);
    }
}
