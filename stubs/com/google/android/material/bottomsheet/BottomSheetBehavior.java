// Stand-in for Material BottomSheetBehavior (no reachable registry serves it): a sheet in a CoordinatorLayout placed by state, with state callbacks.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each state puts the sheet's top at a fixed height in its CoordinatorLayout: expanded at the
 * expanded offset (or just high enough for its content when fitting to contents), half expanded
 * at the half-expanded ratio of the parent, collapsed with the peek height showing. State
 * changes move the sheet at once (no settling animation, no dragging by touch).
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HALF_EXPANDED = 6;

    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();
    private int mState = STATE_COLLAPSED;
    private boolean mHideable;
    private boolean mFitToContents = true;
    private float mHalfExpandedRatio = 0.5f;
    private int mExpandedOffset;
    /** The sheet and its parent's size, known once the sheet has been laid out. */
    private V mSheet;
    private int mParentWidth;
    private int mParentHeight;

    /** The behavior of a CoordinatorLayout child, attached to it on first request. */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        if (!(coordinatorParams.getBehavior() instanceof BottomSheetBehavior)) {
            coordinatorParams.setBehavior(new BottomSheetBehavior<V>());
            view.requestLayout();
        }
        return (BottomSheetBehavior<V>) coordinatorParams.getBehavior();
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
    }

    public void setFitToContents(boolean fitToContents) {
        mFitToContents = fitToContents;
        relayout();
    }

    public void setHalfExpandedRatio(float ratio) {
        mHalfExpandedRatio = ratio;
        relayout();
    }

    public void setExpandedOffset(int offset) {
        mExpandedOffset = offset;
        relayout();
    }

    public void addBottomSheetCallback(@NonNull BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Moves the sheet to the state's position and reports the slide offset and the new state to
     * the callbacks. Before the first layout the state is only stored and applied by the layout.
     */
    public void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        if (mSheet == null) {
            return;
        }
        mSheet.offsetTopAndBottom(topFor(state) - mSheet.getTop());
        float slideOffset = slideOffset();
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onSlide(mSheet, slideOffset);
        }
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onStateChanged(mSheet, state);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mSheet = child;
        mParentWidth = parent.getWidth();
        mParentHeight = parent.getHeight();
        child.offsetTopAndBottom(topFor(mState) - child.getTop());
        return true;
    }

    private void relayout() {
        if (mSheet != null) {
            mSheet.requestLayout();
        }
    }

    private int topFor(int state) {
        int expandedTop = mFitToContents
                ? Math.max(mExpandedOffset, mParentHeight - mSheet.getHeight()) : mExpandedOffset;
        switch (state) {
            case STATE_EXPANDED:
                return expandedTop;
            case STATE_HALF_EXPANDED:
                return Math.max(expandedTop, (int) (mParentHeight * (1 - mHalfExpandedRatio)));
            default:
                return Math.max(expandedTop, mParentHeight - peekHeight());
        }
    }

    /** Automatic peek height: the part below a 16:9 area of the parent, at least 64dp. */
    private int peekHeight() {
        int minimum = (int) (64 * mSheet.getResources().getDisplayMetrics().density);
        return Math.max(minimum, mParentHeight - mParentWidth * 9 / 16);
    }

    /** 0 when collapsed, 1 when expanded, in between for positions in between. */
    private float slideOffset() {
        int collapsedTop = topFor(STATE_COLLAPSED);
        int expandedTop = topFor(STATE_EXPANDED);
        if (collapsedTop == expandedTop) {
            return mSheet.getTop() <= expandedTop ? 1f : 0f;
        }
        return (collapsedTop - mSheet.getTop()) / (float) (collapsedTop - expandedTop);
    }

    /** Receives the sheet's state changes and slide positions. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }
}
