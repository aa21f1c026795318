package com.belnolio.comon.view.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.belnolio.common.R;

/**
 * Row of x_recycler_view_item: the content (swipe_content) fills the row and the menus
 * (swipe_left, swipe_right) wait just outside its left and right edges. A sideways drag scrolls
 * the row to bring a menu in (dragging left shows the right menu); let go past half the menu's
 * width it stays open, otherwise it closes. A tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends FrameLayout {
    private final int touchSlop;
    private View content;
    private View leftMenu;
    private View rightMenu;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;
    private boolean closeOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = findViewById(R.id.swipe_content);
        leftMenu = findViewById(R.id.swipe_left);
        rightMenu = findViewById(R.id.swipe_right);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (leftMenu != null) {
            leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, height);
        }
        if (rightMenu != null) {
            rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), height);
        }
        scrollTo(clamp(getScrollX()), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                // The content of an open row shows between -scrollX and width - scrollX.
                closeOnUp = downScroll != 0 && content != null
                        && ev.getX() >= -downScroll && ev.getX() < getWidth() - downScroll;
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return dragging;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    scrollTo(clamp(Math.round(downScroll - (ev.getX() - downX))), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                } else if (closeOnUp) {
                    scrollTo(0, 0);
                }
                dragging = false;
                closeOnUp = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /** Opens the menu that is more than half shown, closes otherwise. */
    private void settle() {
        int scroll = getScrollX();
        if (scroll > 0 && scroll > menuWidth(rightMenu) / 2) {
            scrollTo(menuWidth(rightMenu), 0);
        } else if (scroll < 0 && -scroll > menuWidth(leftMenu) / 2) {
            scrollTo(-menuWidth(leftMenu), 0);
        } else {
            scrollTo(0, 0);
        }
    }

    private int clamp(int scroll) {
        return Math.max(-menuWidth(leftMenu), Math.min(menuWidth(rightMenu), scroll));
    }

    private static int menuWidth(View menu) {
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }
}
