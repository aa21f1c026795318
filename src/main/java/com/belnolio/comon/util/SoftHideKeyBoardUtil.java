package com.belnolio.comon.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page's content above the soft keyboard (adjustResize does not do it there):
 * the content's height follows the visible part of the window.
 */
public class SoftHideKeyBoardUtil {

    private static View sContent;
    private static ViewTreeObserver.OnGlobalLayoutListener sListener;
    private static int sUsableHeight;

    public static void assistActivity(Activity activity) {
        clearAssist();
        FrameLayout frame = activity.findViewById(android.R.id.content);
        sContent = frame.getChildAt(0);
        if (sContent == null) {
            return;
        }
        sListener = () -> {
            Rect visible = new Rect();
            sContent.getWindowVisibleDisplayFrame(visible);
            int usableHeight = visible.bottom - visible.top;
            if (usableHeight != sUsableHeight && usableHeight > 0) {
                sUsableHeight = usableHeight;
                ViewGroup.LayoutParams params = sContent.getLayoutParams();
                params.height = usableHeight;
                sContent.requestLayout();
            }
        };
        sContent.getViewTreeObserver().addOnGlobalLayoutListener(sListener);
    }

    public static void clearAssist() {
        if (sContent != null && sListener != null) {
            sContent.getViewTreeObserver().removeOnGlobalLayoutListener(sListener);
        }
        sContent = null;
        sListener = null;
        sUsableHeight = 0;
    }
}
