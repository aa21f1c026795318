// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager (no reachable registry serves it): the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Columns (or rows) of unequal items: each item goes to the lane that ends first; full-span items
 * go below all lanes. Items are always packed, so no gaps are left to handle.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private final int mSpanCount;
    private final int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        // Any orientation value is stored here, while AndroidX StaggeredGridLayoutManager throws
        // IllegalArgumentException for one that is neither HORIZONTAL nor VERTICAL.
        mOrientation = orientation;
    }

    public void setGapStrategy(int gapStrategy) {
        // Any value is stored and layout never reads it, while AndroidX throws
        // IllegalArgumentException for a strategy other than GAP_HANDLING_NONE or
        // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS.
        mGapStrategy = gapStrategy;
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    @Override
    int laneFor(int position, View child, int[] laneEnds) {
        if (((LayoutParams) child.getLayoutParams()).isFullSpan()) {
            return -1;
        }
        int lane = 0;
        for (int i = 1; i < laneEnds.length; i++) {
            if (laneEnds[i] < laneEnds[lane]) {
                lane = i;
            }
        }
        return lane;
    }

    @Override
    RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
    }

    @Override
    boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private boolean mFullSpan;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }
    }
}
