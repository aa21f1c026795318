// Stand-in for XUI's XUICommonListItemView (no reachable registry serves XUI): one settings-style row with icon, title, detail, red dot and custom accessory views.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class XUICommonListItemView extends RelativeLayout {

    /** Detail text below the title. */
    public static final int VERTICAL = 0;
    /** Detail text on the right, before the accessory views. */
    public static final int HORIZONTAL = 1;
    /** The accessory area holds the views given to addAccessoryCustomView. */
    public static final int ACCESSORY_TYPE_CUSTOM = 3;

    private static final int RED_DOT_POSITION_RIGHT = 1;

    private final ImageView mImageView;
    private final LinearLayout mTitleRow;
    private final TextView mTextView;
    private final TextView mDetailTextView;
    private final LinearLayout mAccessoryView;
    private final View mRedDot;
    private int mOrientation = VERTICAL;

    public XUICommonListItemView(Context context) {
        super(context);
        int margin = dp(16);

        mImageView = new ImageView(context);
        mImageView.setId(View.generateViewId());
        mImageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(ALIGN_PARENT_START);
        imageParams.addRule(CENTER_VERTICAL);
        imageParams.setMarginStart(margin);
        addView(mImageView, imageParams);

        mAccessoryView = new LinearLayout(context);
        mAccessoryView.setId(View.generateViewId());
        mAccessoryView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams accessoryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        accessoryParams.addRule(ALIGN_PARENT_END);
        accessoryParams.addRule(CENTER_VERTICAL);
        accessoryParams.setMarginEnd(margin);
        addView(mAccessoryView, accessoryParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.setSingleLine(true);

        mRedDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mRedDot.setBackground(dot);
        mRedDot.setVisibility(GONE);

        mTitleRow = new LinearLayout(context);
        mTitleRow.setGravity(Gravity.CENTER_VERTICAL);
        mTitleRow.addView(mTextView);
        mTitleRow.addView(mRedDot, redDotParams());

        mDetailTextView = new TextView(context);
        mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mDetailTextView.setTextColor(Color.GRAY);
        mDetailTextView.setSingleLine(true);
    }

    /** Called by XUIGroupListView.createItemView. */
    void setUp(Drawable image, CharSequence title, CharSequence detail, int orientation, int accessoryType) {
        mOrientation = orientation;
        mImageView.setImageDrawable(image);
        mImageView.setVisibility(image == null ? GONE : VISIBLE);
        mTextView.setText(title);
        // Any accessory type other than ACCESSORY_TYPE_CUSTOM only hides the accessory area in
        // this stub, whereas XUI's list item draws a chevron or a switch for its chevron and
        // switch types.
        mAccessoryView.setVisibility(accessoryType == ACCESSORY_TYPE_CUSTOM ? VISIBLE : GONE);

        LinearLayout textBlock = new LinearLayout(getContext());
        textBlock.setGravity(Gravity.CENTER_VERTICAL);
        textBlock.addView(mTitleRow);
        if (orientation == HORIZONTAL) {
            textBlock.setOrientation(LinearLayout.HORIZONTAL);
            mDetailTextView.setGravity(Gravity.END);
            LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            detailParams.setMarginStart(dp(8));
            textBlock.addView(mDetailTextView, detailParams);
        } else {
            textBlock.setOrientation(LinearLayout.VERTICAL);
            textBlock.addView(mDetailTextView);
        }
        setDetailText(detail);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(END_OF, mImageView.getId());
        textParams.addRule(START_OF, mAccessoryView.getId());
        textParams.addRule(CENTER_VERTICAL);
        textParams.setMarginStart(dp(16));
        textParams.setMarginEnd(dp(8));
        addView(textBlock, textParams);
    }

    /** Called by XUIGroupListView.Section.setLeftIconSize. */
    void setIconSize(int width, int height) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        mImageView.setLayoutParams(params);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private LinearLayout.LayoutParams redDotParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
        params.setMarginStart(dp(6));
        params.setMarginEnd(dp(6));
        return params;
    }

    public void addAccessoryCustomView(View view) {
        mAccessoryView.addView(view);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setDetailText(CharSequence text) {
        mDetailTextView.setText(text);
        if (mOrientation == VERTICAL) {
            // An empty detail line below the title would push the title off centre.
            mDetailTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }
    }

    public CharSequence getDetailText() {
        return mDetailTextView.getText();
    }

    public void showRedDot(boolean show) {
        mRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    /** 0 puts the dot after the title, 1 before the accessory views. */
    public void setRedDotPosition(int position) {
        ((ViewGroup) mRedDot.getParent()).removeView(mRedDot);
        if (position == RED_DOT_POSITION_RIGHT) {
            mAccessoryView.addView(mRedDot, 0, redDotParams());
        } else {
            mTitleRow.addView(mRedDot, redDotParams());
        }
    }
}
