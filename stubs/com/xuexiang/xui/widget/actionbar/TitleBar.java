// Stand-in for XUI's TitleBar (no reachable registry serves XUI): a bar with a back action on the left and a centred title.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a back arrow as text at the start and a centred single-line title. It reads only the
 * tb_titleText layout attribute, matched by name in any namespace, while the library's TitleBar
 * also styles itself from further tb_ layout attributes.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mTitleText;

    /** The title may come from the layout attribute tb_titleText (a string or a string resource). */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(16);
        setMinimumHeight(dp(48));

        mLeftText = new TextView(context);
        mLeftText.setText("\u2039");
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mLeftText.setTextColor(Color.DKGRAY);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTextColor(Color.BLACK);
        mTitleText.setSingleLine(true);
        mTitleText.setGravity(Gravity.CENTER);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("tb_titleText".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    mTitleText.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
                }
            }
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleText.setTextColor(color);
        return this;
    }

    /** Shows the drawable instead of the default back arrow. */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mLeftText.setText(null);
        }
        mLeftText.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }
}
