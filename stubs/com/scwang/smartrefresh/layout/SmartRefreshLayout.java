// Stand-in for SmartRefreshLayout (no reachable registry serves it): wraps its content and runs the refresh / load-more listeners on a pull.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub draws no header or footer and plays no animations, unlike SmartRefreshLayout. A pull
 * only shifts the children by half the finger's travel, and a release past 60dp calls the listener
 * straight away.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByApp;
    private boolean enableAutoLoadMore = true;
    private boolean enableHeaderTranslationContent = true;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int dragDirection;
    private View scrollTarget;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::loadMoreIfScrolledToEnd;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByApp) {
            enableLoadMore = listener != null;
        }
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreSetByApp = true;
        enableLoadMore = enabled;
    }

    /** When on, reaching the end of the content starts loading more without a pull. */
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** Whether the content follows the finger while pulling down. */
    public void setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
    }

    /**
     * Unlike the library, which first animates the header open and then calls onRefresh, this stub
     * calls the refresh listener at once, inside this call.
     */
    public boolean autoRefresh() {
        return enableRefresh && startRefresh();
    }

    public boolean autoLoadMore() {
        return startLoadMore();
    }

    /**
     * The refreshing state ends at once and nothing on screen changes, whereas the library closes
     * its header with an animation.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    /**
     * The success flag is ignored here. The library's header uses it to show a success or failure
     * finish.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * The success flag is ignored here. The library's footer uses it to show a success or failure
     * finish.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /** Ends loading and stops any further load-more until resetNoMoreData(). */
    public void finishLoadMoreWithNoMoreData() {
        // Only a flag is set. No "no more data" footer is shown, as the library would show.
        loading = false;
        noMoreData = true;
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    private boolean startRefresh() {
        if (refreshing || loading) {
            return false;
        }
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        if (loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                scrollTarget = findScrollTarget(this, ev.getX(), ev.getY());
                super.dispatchTouchEvent(ev);
                // Claims the gesture so the following moves arrive here even when no child takes them.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !refreshing && !loading && !canScroll(-1)) {
                        dragDirection = 1;
                    } else if (dy < 0 && enableLoadMore && !noMoreData && !refreshing && !loading && !canScroll(1)) {
                        dragDirection = -1;
                    }
                    if (dragDirection != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDirection != 0) {
                    float offset = dragDirection > 0 ? Math.max(dy, 0) : Math.min(dy, 0);
                    if (dragDirection < 0 || enableHeaderTranslationContent) {
                        moveContent(offset / 2);
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    int direction = dragDirection;
                    float distance = Math.abs(ev.getY() - downY);
                    dragDirection = 0;
                    moveContent(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance) {
                        if (direction > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private boolean canScroll(int direction) {
        return scrollTarget != null && scrollTarget.canScrollVertically(direction);
    }

    /** The innermost vertically scrollable view under the point, or null. */
    private static View findScrollTarget(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float localX = x + group.getScrollX() - child.getLeft();
            float localY = y + group.getScrollY() - child.getTop();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findScrollTarget((ViewGroup) child, localX, localY);
                if (inner != null) {
                    return inner;
                }
            }
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return child;
            }
        }
        return null;
    }

    /** The first vertically scrollable descendant, or null. */
    private static View findScroller(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View inner = findScroller((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private void loadMoreIfScrolledToEnd() {
        if (!enableAutoLoadMore || !isShown()) {
            return;
        }
        View scroller = findScroller(this);
        if (scroller != null && !scroller.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
