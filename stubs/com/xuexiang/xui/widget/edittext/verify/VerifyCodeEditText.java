// Stand-in for XUI's VerifyCodeEditText (no reachable registry serves XUI): a row of code cells fed by one hidden number field; a full code is reported.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Typing goes into a number field laid over a row of equal-width cells, and that field is
 * transparent and has no cursor. Each cell shows one digit of the field's text. Only the
 * vcet_number attribute is read, matched by name in any namespace. The cells keep fixed black 22sp
 * text and none of the library's cell backgrounds.
 */
public class VerifyCodeEditText extends RelativeLayout {

    public interface OnInputListener {
        /** All cells are filled. */
        void onComplete(String input);

        void onChange(String input);

        void onClear();
    }

    private final TextView[] mCells;
    private final EditText mEditText;
    private OnInputListener mListener;

    /** The number of cells comes from the layout attribute vcet_number (default 4). */
    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 4;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vcet_number".equals(attrs.getAttributeName(i))) {
                    count = attrs.getAttributeIntValue(i, count);
                }
            }
        }
        int height = Math.round(48 * getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mCells = new TextView[count];
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setTextColor(Color.BLACK);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    private void onInput(String input) {
        for (int i = 0; i < mCells.length; i++) {
            mCells[i].setText(i < input.length() ? String.valueOf(input.charAt(i)) : "");
        }
        if (mListener == null) {
            return;
        }
        mListener.onChange(input);
        if (input.isEmpty()) {
            mListener.onClear();
        } else if (input.length() == mCells.length) {
            mListener.onComplete(input);
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public String getInputValue() {
        return mEditText.getText().toString();
    }
}
