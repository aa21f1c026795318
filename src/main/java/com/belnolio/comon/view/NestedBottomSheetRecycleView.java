package com.belnolio.comon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * List inside a bottom sheet. Pulling down on the list while it is at its top and the sheet is
 * fully expanded gives the sheet back its half-expanded place; the app bar folds away while the
 * list is scrolled down and comes back when the list is at its top again.
 */
public class NestedBottomSheetRecycleView extends RecyclerView {
    private final int touchSlop;
    private BottomSheetBehavior<View> behavior;
    private AppBarLayout appBarLayout;
    private boolean animateAppBar;
    private boolean appBarExpanded = true;
    private float downY;

    public NestedBottomSheetRecycleView(Context context) {
        this(context, null);
    }

    public NestedBottomSheetRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                syncAppBar();
            }
        });
    }

    /**
     * Only the behavior is kept: the sheet is handed back by setting its state, which needs
     * neither the coordinator nor the sheet view.
     */
    public void setBehavior(BottomSheetBehavior<View> behavior, CoordinatorLayout parent, View child) {
        this.behavior = behavior;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout, boolean animate) {
        this.appBarLayout = appBarLayout;
        this.animateAppBar = animate;
        appBarExpanded = true;
        syncAppBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        && isAtTop() && ev.getY() - downY > touchSlop) {
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void syncAppBar() {
        if (appBarLayout == null) {
            return;
        }
        boolean atTop = isAtTop();
        if (atTop != appBarExpanded) {
            appBarExpanded = atTop;
            appBarLayout.setExpanded(atTop, animateAppBar);
        }
    }

    // The content may be scrolled either by the list's own scroll position or by its layout.
    private boolean isAtTop() {
        return getScrollY() == 0 && !canScrollVertically(-1);
    }
}
