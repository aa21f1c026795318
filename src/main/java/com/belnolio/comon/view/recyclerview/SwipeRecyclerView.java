package com.belnolio.comon.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List whose rows open side menus. The creator fills a row's menus when a sideways drag starts on
 * it; the row slides over and pushes in the menu on that side (dragging left shows the right
 * menu) and, let go past half the menu's width, stays open. One row is open at a time: a touch
 * anywhere but on its menu closes it. Tapping a menu item calls the item menu listener with the
 * row's adapter position. The menu is drawn in the list's overlay, as only rows may be the list's
 * children.
 */
public class SwipeRecyclerView extends RecyclerView {
    private static final int LEFT = 1;
    private static final int RIGHT = -1;

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;

    /** The row being swiped or open, its menu (laid out beside it) and the menu's side. */
    private View openRow;
    private SwipeMenuView menuView;
    private int menuSide;

    private float downX;
    private float downY;
    private View touchedRow;
    private boolean swiping;
    private boolean swallowGesture;
    private boolean touchOnMenu;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchedRow = rowAt(ev.getX(), ev.getY());
            // The touch that closes an open menu does nothing else.
            touchOnMenu = menuView != null && isOnMenu(ev.getX(), ev.getY());
            swallowGesture = menuView != null && !touchOnMenu;
            if (swallowGesture) {
                closeMenu();
            }
        }
        if (swallowGesture) {
            return true;
        }
        if (touchOnMenu && menuView != null) {
            // The overlay takes no touches itself, so a touch on the menu is handed to it here.
            MotionEvent menuEvent = MotionEvent.obtain(ev);
            menuEvent.offsetLocation(getScrollX() - menuView.getLeft(), getScrollY() - menuView.getTop());
            boolean handled = menuView.dispatchTouchEvent(menuEvent);
            menuEvent.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return swipeRow(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swipeRow(e) || super.onTouchEvent(e);
    }

    /** Follows a sideways drag on a row; true while one is under way. */
    private boolean swipeRow(MotionEvent e) {
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        int action = e.getActionMasked();
        if (!swiping && action == MotionEvent.ACTION_MOVE && touchedRow != null) {
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swiping = openMenu(touchedRow, dx < 0 ? RIGHT : LEFT);
                if (swiping && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            if (!swiping && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                // The gesture went another way (a scroll, or a side without a menu).
                touchedRow = null;
            }
        }
        if (!swiping) {
            return false;
        }
        int menuWidth = menuView.getWidth();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float shift = menuSide == RIGHT ? Math.max(-menuWidth, Math.min(0, dx))
                        : Math.max(0, Math.min(menuWidth, dx));
                openRow.setTranslationX(shift);
                placeMenu();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (Math.abs(openRow.getTranslationX()) > menuWidth / 2f) {
                    openRow.setTranslationX(menuSide * menuWidth);
                    placeMenu();
                } else {
                    closeMenu();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Builds the row's menu on the given side and lays it beside the row; false if it is empty. */
    private boolean openMenu(View row, int side) {
        int position = getChildAdapterPosition(row);
        if (menuCreator == null || position == NO_POSITION) {
            return false;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        menuCreator.onCreateMenu(leftMenu, rightMenu, position);
        SwipeMenu menu = side == RIGHT ? rightMenu : leftMenu;
        if (menu.getMenuItems().isEmpty()) {
            return false;
        }
        closeMenu();
        menuView = new SwipeMenuView(getContext());
        menuView.setMenu(menu, index -> {
            if (menuClickListener != null) {
                menuClickListener.onItemClick(new SwipeMenuBridge(this::closeMenu, index),
                        getChildAdapterPosition(row));
            }
        });
        openRow = row;
        menuSide = side;
        getOverlay().add(menuView);
        placeMenu();
        return true;
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.setTranslationX(0);
            openRow = null;
        }
        if (menuView != null) {
            getOverlay().remove(menuView);
            menuView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (menuView == null) {
            return;
        }
        if (openRow.getParent() != this || getChildAdapterPosition(openRow) == NO_POSITION) {
            // The row left the list.
            getOverlay().remove(menuView);
            menuView = null;
            openRow.setTranslationX(0);
            openRow = null;
            swiping = false;
            return;
        }
        placeMenu();
    }

    private void placeMenu() {
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(openRow.getHeight(), MeasureSpec.EXACTLY));
        int width = menuView.getMeasuredWidth();
        // The menu sits against the row's moved edge, so it comes in as far as the row slides.
        int left = (int) openRow.getTranslationX() + (menuSide == RIGHT ? openRow.getRight() : openRow.getLeft() - width);
        menuView.layout(left, openRow.getTop(), left + width, openRow.getBottom());
    }

    /** The row under a point of this view (rows are placed in the scrolled content). */
    private View rowAt(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float left = child.getLeft() + child.getTranslationX();
            if (contentX >= left && contentX < left + child.getWidth()
                    && contentY >= child.getTop() && contentY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private boolean isOnMenu(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        return contentX >= menuView.getLeft() && contentX < menuView.getRight()
                && contentY >= menuView.getTop() && contentY < menuView.getBottom();
    }

    /** Fills a row's menus; called with the row's adapter position. */
    public interface SwipeMenuCreator {
        void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
    }

    /** A menu item was tapped on the row at adapterPosition. */
    public interface OnItemMenuClickListener {
        void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
    }
}
