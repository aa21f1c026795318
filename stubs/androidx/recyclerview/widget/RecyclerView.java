// Stand-in for AndroidX RecyclerView (no reachable registry serves it): the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list that makes a view holder for every adapter item (the app's lists are small, so
 * nothing is recycled). Every item view is a real child, placed by the layout manager; the
 * adapter's attached/detached hooks follow which items meet the visible area.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter<?> mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private final State mState = new State();
    private final Rect mDecorRect = new Rect();
    private final int mTouchSlop;
    private boolean mHasFixedSize;
    private boolean mUpdating;
    private boolean mUpdateAgain;
    private int mContentLength;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastTouch;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        while (!mHolders.isEmpty()) {
            removeHolder(mHolders.remove(mHolders.size() - 1));
        }
        super.scrollTo(0, 0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        dataSetChanged();
    }

    public Adapter<?> getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            // A layout manager that another list already uses is taken over silently here, whereas
            // AndroidX throws IllegalArgumentException in that case.
            layout.mRecyclerView = this;
            for (ViewHolder holder : mHolders) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (!checkLayoutParams(params)) {
                    holder.itemView.setLayoutParams(generateLayoutParams(params));
                }
            }
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored and measuring never reads it, whereas AndroidX uses a fixed size
        // to skip remeasuring the list when the adapter changes.
        mHasFixedSize = hasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** The adapter position of an item view of this list, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    // ---- adapter changes ----

    void dataSetChanged() {
        // A change reported while holders are being bound becomes one more full refresh, posted
        // for later. AndroidX instead throws IllegalStateException when the adapter is notified
        // during layout.
        if (mUpdating) {
            mUpdateAgain = true;
            return;
        }
        mUpdating = true;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mState.mItemCount = count;
        while (mHolders.size() > count) {
            removeHolder(mHolders.remove(mHolders.size() - 1));
        }
        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = position < mHolders.size() ? mHolders.get(position) : null;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) {
                    removeHolder(mHolders.remove(position));
                }
                holder = mAdapter.createHolder(this, type);
                mHolders.add(position, holder);
                addView(holder.itemView, position);
            } else if (holder.mShown) {
                // As in the real list, a full refresh takes the shown items off and puts them back
                // at the next layout.
                holder.mShown = false;
                mAdapter.detachedFromWindow(holder);
            }
            holder.mPosition = position;
            // Binding runs inside the notify call itself, so onBindViewHolder has already run when
            // notifyDataSetChanged returns; AndroidX binds at the next layout pass.
            mAdapter.bindHolder(holder, position);
        }
        finishUpdate();
    }

    void itemsChanged(int start, int count) {
        if (!canApply(start, count, 0)) {
            dataSetChanged();
            return;
        }
        mUpdating = true;
        for (int position = start; position < start + count; position++) {
            ViewHolder holder = mHolders.get(position);
            if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
                mUpdating = false;
                dataSetChanged();
                return;
            }
            mAdapter.bindHolder(holder, position);
        }
        finishUpdate();
    }

    void itemsInserted(int start, int count) {
        if (!canApply(start, 0, count)) {
            dataSetChanged();
            return;
        }
        mUpdating = true;
        for (int position = start; position < start + count; position++) {
            ViewHolder holder = mAdapter.createHolder(this, mAdapter.getItemViewType(position));
            mHolders.add(position, holder);
            addView(holder.itemView, position);
        }
        renumber();
        for (int position = start; position < start + count; position++) {
            mAdapter.bindHolder(mHolders.get(position), position);
        }
        finishUpdate();
    }

    void itemsRemoved(int start, int count) {
        if (!canApply(start, count, -count)) {
            dataSetChanged();
            return;
        }
        mUpdating = true;
        for (int i = 0; i < count; i++) {
            removeHolder(mHolders.remove(start));
        }
        renumber();
        finishUpdate();
    }

    /**
     * True when the holders, changed by sizeChange, match the adapter's count and the range of
     * existing holders lies inside them; otherwise everything is refreshed.
     */
    private boolean canApply(int start, int count, int sizeChange) {
        return !mUpdating && mAdapter != null && start >= 0 && start + count <= mHolders.size()
                && mHolders.size() + sizeChange == mAdapter.getItemCount();
    }

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
        mState.mItemCount = mHolders.size();
    }

    private void finishUpdate() {
        mUpdating = false;
        if (mUpdateAgain) {
            // The adapter reported a change while binding: refresh everything once more, after
            // this pass.
            mUpdateAgain = false;
            post(this::dataSetChanged);
        }
        requestLayout();
        invalidate();
    }

    private void removeHolder(ViewHolder holder) {
        if (holder.mShown) {
            holder.mShown = false;
            mAdapter.detachedFromWindow(holder);
        }
        removeView(holder.itemView);
        holder.mPosition = NO_POSITION;
    }

    // ---- layout ----

    void itemDecorInsets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration decoration : mDecorations) {
            mDecorRect.setEmpty();
            decoration.getItemOffsets(mDecorRect, child, this, mState);
            out.left += mDecorRect.left;
            out.top += mDecorRect.top;
            out.right += mDecorRect.right;
            out.bottom += mDecorRect.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            mContentLength = 0;
            return;
        }
        boolean vertical = mLayout.isVertical();
        int[] content = mLayout.arrange(this, mHolders, vertical ? widthSpec : heightSpec,
                vertical ? heightSpec : widthSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = (vertical ? content[0] : content[1]) + horizontalPadding;
        int height = (vertical ? content[1] : content[0]) + verticalPadding;
        mContentLength = vertical ? height : width;
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView.getVisibility() != GONE) {
                Rect bounds = holder.mBounds;
                holder.itemView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
        // Content may have shrunk: keep the scroll position inside it.
        scrollBy(0, 0);
        updateShown();
    }

    private int viewportLength() {
        return mLayout.isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    private int scrollOffset() {
        return mLayout.isVertical() ? getScrollY() : getScrollX();
    }

    /**
     * Items meeting the visible area (widened by the layout manager's extra space) count as
     * attached to the window, as in the real list; the adapter hears of each change.
     */
    private void updateShown() {
        if (mLayout == null || mAdapter == null) {
            return;
        }
        int[] extra = new int[2];
        mLayout.calculateExtraLayoutSpace(mState, extra);
        int start = scrollOffset() - extra[0];
        int end = scrollOffset() + viewportLength() + extra[1];
        boolean vertical = mLayout.isVertical();
        for (ViewHolder holder : new ArrayList<>(mHolders)) {
            Rect bounds = holder.mBounds;
            int itemStart = vertical ? bounds.top : bounds.left;
            int itemEnd = vertical ? bounds.bottom : bounds.right;
            boolean shown = holder.itemView.getVisibility() != GONE && viewportLength() > 0
                    && itemEnd > start && itemStart < end;
            if (shown != holder.mShown && holder.mPosition != NO_POSITION) {
                holder.mShown = shown;
                if (shown) {
                    mAdapter.attachedToWindow(holder);
                } else {
                    mAdapter.detachedFromWindow(holder);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(canvas, this, mState);
        }
    }

    // ---- scrolling ----

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = mLayout.isVertical();
        if (vertical ? !mLayout.canScrollVertically() : !mLayout.canScrollHorizontally()) {
            return;
        }
        int current = scrollOffset();
        int max = Math.max(0, mContentLength - viewportLength());
        int target = Math.max(0, Math.min(max, current + (vertical ? y : x)));
        if (target == current) {
            return;
        }
        if (vertical) {
            // Scrolling moves the view's own scroll offset, so getScrollX and getScrollY change
            // and the children keep their content positions. In AndroidX those offsets stay zero
            // and the children are moved instead.
            super.scrollTo(getScrollX(), target);
        } else {
            super.scrollTo(target, getScrollY());
        }
        updateShown();
        int moved = target - current;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : moved, vertical ? moved : 0);
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        if (mLayout == null) {
            return false;
        }
        boolean vertical = mLayout.isVertical();
        int start = vertical ? child.getTop() + rect.top : child.getLeft() + rect.left;
        int end = start + (vertical ? rect.height() : rect.width());
        int visibleStart = scrollOffset() + (vertical ? getPaddingTop() : getPaddingLeft());
        int visibleEnd = scrollOffset() + viewportLength() - (vertical ? getPaddingBottom() : getPaddingRight());
        int delta = 0;
        if (start < visibleStart) {
            delta = start - visibleStart;
        } else if (end > visibleEnd) {
            delta = Math.min(end - visibleEnd, start - visibleStart);
        }
        int before = scrollOffset();
        // The list jumps to the rectangle even when immediate is false, whereas AndroidX scrolls
        // there smoothly.
        scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
        return scrollOffset() != before;
    }

    private void setScrollState(int state) {
        if (state != mScrollState) {
            mScrollState = state;
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    private boolean canScrollAlongAxis() {
        return mLayout != null
                && (mLayout.isVertical() ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally());
    }

    /** Drags the content with the finger; returns whether a drag is under way. */
    private boolean drag(MotionEvent event) {
        if (!canScrollAlongAxis()) {
            return false;
        }
        boolean vertical = mLayout.isVertical();
        // Only the first pointer's position is tracked, whereas AndroidX follows the active
        // pointer as fingers go down and up.
        float position = vertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch = position;
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (mLastTouch - position);
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(delta) > mTouchSlop) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                // The first drag step scrolls by the whole finger travel, slop included. A 20 px
                // move with an 8 px slop scrolls 20 px here; AndroidX takes the slop off that
                // first step and scrolls 12 px.
                if (mScrollState == SCROLL_STATE_DRAGGING && delta != 0) {
                    scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
                    mLastTouch -= delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mScrollState == SCROLL_STATE_DRAGGING;
                // Lifting the finger stops the content where it is, with no fling and no
                // SCROLL_STATE_SETTLING. AndroidX flings with the finger's velocity.
                setScrollState(SCROLL_STATE_IDLE);
                return wasDragging;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return canScrollAlongAxis();
    }

    // ---- layout params: the layout manager decides their type ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // With no layout manager, this method and the two generateLayoutParams methods below build
        // plain LayoutParams, whereas AndroidX throws IllegalStateException for a list that has
        // none.
        return generateLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs)
                : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return mLayout != null ? mLayout.generateLayoutParams(params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return mLayout != null ? mLayout.checkLayoutParams(params) : params instanceof LayoutParams;
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.dataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.itemsChanged(position, 1);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.itemsInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.itemsRemoved(position, 1);
            }
        }

        final ViewHolder createHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        @SuppressWarnings("unchecked")
        final void bindHolder(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @SuppressWarnings("unchecked")
        final void attachedToWindow(ViewHolder holder) {
            onViewAttachedToWindow((VH) holder);
        }

        @SuppressWarnings("unchecked")
        final void detachedFromWindow(ViewHolder holder) {
            onViewDetachedFromWindow((VH) holder);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mShown;
        final Rect mBounds = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        /**
         * This equals getLayoutPosition because adapter changes reach the holders at once; in
         * AndroidX the two can differ while updates wait for the next layout.
         */
        public final int getAbsoluteAdapterPosition() {
            return mPosition;
        }
    }

    /**
     * Places the item views: one lane for a linear list, several for grids. Subclasses say how
     * many lanes there are and which lane each item takes.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Room beyond each end of the visible area where items still count as on screen. */
        protected void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
        }

        abstract boolean isVertical();

        int spanCount() {
            return 1;
        }

        /** The lane the item takes, or -1 when it spans all lanes; may even out the lane ends. */
        int laneFor(int position, View child, int[] laneEnds) {
            return 0;
        }

        LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
            return new LayoutParams(context, attrs);
        }

        LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
            return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
        }

        boolean checkLayoutParams(ViewGroup.LayoutParams params) {
            return params instanceof LayoutParams;
        }

        void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        /**
         * Measures the item views and sets where each sits in the content; returns the content
         * size across and along the scroll axis (without padding).
         */
        final int[] arrange(RecyclerView parent, List<ViewHolder> holders, int crossSpec, int mainSpec) {
            boolean vertical = isVertical();
            int crossPadding = vertical ? parent.getPaddingLeft() + parent.getPaddingRight()
                    : parent.getPaddingTop() + parent.getPaddingBottom();
            int mainPadding = vertical ? parent.getPaddingTop() + parent.getPaddingBottom()
                    : parent.getPaddingLeft() + parent.getPaddingRight();
            int crossSpace = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
            int lanes = spanCount();
            // Each lane gets crossSpace / lanes and the remainder is left unused. For example,
            // 1000 px over 3 lanes gives 333 px each and 1 px spare, whereas AndroidX's grid
            // spreads the remainder over the spans.
            int laneSize = crossSpace / lanes;
            int[] laneEnds = new int[lanes];
            int crossUsed = 0;
            Rect insets = new Rect();
            for (ViewHolder holder : holders) {
                View child = holder.itemView;
                if (child.getVisibility() == GONE) {
                    holder.mBounds.setEmpty();
                    continue;
                }
                if (!checkLayoutParams(child.getLayoutParams())) {
                    child.setLayoutParams(generateLayoutParams(child.getLayoutParams()));
                }
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                parent.itemDecorInsets(child, insets);
                int lane = lanes == 1 ? 0 : laneFor(holder.mPosition, child, laneEnds);
                int start = lane < 0 ? max(laneEnds) : laneEnds[lane];
                int laneStart = lane < 0 ? 0 : lane * laneSize;

                int insetsLeft = insets.left + params.leftMargin;
                int insetsTop = insets.top + params.topMargin;
                int insetsWidth = insetsLeft + insets.right + params.rightMargin;
                int insetsHeight = insetsTop + insets.bottom + params.bottomMargin;
                int crossInsets = vertical ? insetsWidth : insetsHeight;
                int mainInsets = vertical ? insetsHeight : insetsWidth;
                int crossDimension = vertical ? params.width : params.height;
                int mainDimension = vertical ? params.height : params.width;
                int childCrossSpec = lanes == 1 || lane < 0
                        ? getChildMeasureSpec(crossSpec, crossPadding + crossInsets, crossDimension)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(laneSize, MeasureSpec.EXACTLY),
                                crossInsets, crossDimension);
                int childMainSpec = mainAxisSpec(mainSpec, mainPadding + mainInsets, mainDimension);
                child.measure(vertical ? childCrossSpec : childMainSpec, vertical ? childMainSpec : childCrossSpec);

                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int left = parent.getPaddingLeft() + insetsLeft + (vertical ? laneStart : start);
                int top = parent.getPaddingTop() + insetsTop + (vertical ? start : laneStart);
                holder.mBounds.set(left, top, left + width, top + height);
                int end = start + (vertical ? height + insetsHeight : width + insetsWidth);
                crossUsed = Math.max(crossUsed, laneStart + (vertical ? width + insetsWidth : height + insetsHeight));
                if (lane < 0) {
                    java.util.Arrays.fill(laneEnds, end);
                } else {
                    laneEnds[lane] = end;
                }
            }
            if (lanes > 1 && MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED) {
                crossUsed = crossSpace;
            }
            return new int[]{crossUsed, max(laneEnds)};
        }

        static int max(int[] values) {
            int max = 0;
            for (int value : values) {
                max = Math.max(max, value);
            }
            return max;
        }

        /**
         * Along the scroll axis an item wraps its content; match_parent fills the list when the
         * list's own size is known.
         */
        private static int mainAxisSpec(int parentSpec, int used, int dimension) {
            if (dimension >= 0) {
                return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
            }
            if (dimension == ViewGroup.LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentSpec) - used),
                        MeasureSpec.EXACTLY);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        /** Draws under the item views. */
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** Item animations are not played; the animator keeps the settings the app gives it. */
    public abstract static class ItemAnimator {
        private long mChangeDuration = 250;

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

        public long getChangeDuration() {
            return mChangeDuration;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
