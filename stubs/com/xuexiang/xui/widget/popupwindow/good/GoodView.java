// Stand-in for XUI's GoodView (no reachable registry serves XUI): a "+1" text that pops up over a view and fades out.
package com.xuexiang.xui.widget.popupwindow.good;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {

    private final TextView mTextView;

    public GoodView(Context context) {
        super(context);
        mTextView = new TextView(context);
        setContentView(mTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /** Size in sp. */
    public void setTextSize(int textSize) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Shows the text centred just above the anchor, then fades it out and closes. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        mTextView.animate().cancel();
        mTextView.setAlpha(1f);
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - mTextView.getMeasuredWidth()) / 2;
        int yOff = -anchor.getHeight() - mTextView.getMeasuredHeight();
        showAsDropDown(anchor, xOff, yOff);
        mTextView.animate().alpha(0f).setDuration(800).withEndAction(this::dismiss).start();
    }
}
