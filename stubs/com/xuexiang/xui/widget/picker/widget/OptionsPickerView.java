// Stand-in for XUI OptionsPickerView (no reachable registry serves XUI): a platform AlertDialog with NumberPicker columns and a confirm button.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.List;

/** Items are shown by their {@code toString()}. */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final int mDividerColor;
    private final boolean mRestoreItem;
    private final int mTextColorCenter;
    private final int mContentTextSize;
    private final boolean mIsDialog;
    private final int[] mSelectOptions;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             boolean restoreItem, int textColorCenter, int contentTextSize, boolean isDialog,
                             int[] selectOptions) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mDividerColor = dividerColor;
        mRestoreItem = restoreItem;
        mTextColorCenter = textColorCenter;
        mContentTextSize = contentTextSize;
        mIsDialog = isDialog;
        mSelectOptions = selectOptions;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** {@code options2.get(i)} are the second-column items shown while the first column is on item i. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
    }

    public void show() {
        NumberPicker first = newColumn();
        setItems(first, mOptions1, mSelectOptions[0]);
        NumberPicker second = null;
        if (mOptions2 != null) {
            second = newColumn();
            setItems(second, secondItems(first.getValue()), mSelectOptions[1]);
            final NumberPicker column2 = second;
            first.setOnValueChangedListener((picker, oldValue, newValue) ->
                    setItems(column2, secondItems(newValue), mRestoreItem ? 0 : column2.getValue()));
        }

        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        columns.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (second != null) {
            columns.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout body = new LinearLayout(mContext);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(newDivider());
        body.addView(columns);
        body.addView(newDivider());

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setView(body)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null);
        if (!TextUtils.isEmpty(mTitle)) builder.setTitle(mTitle);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (!mIsDialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        final NumberPicker column2 = second;
        // Replaces the platform's auto-dismiss so that a listener returning true keeps the picker open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int option2 = column2 == null ? 0 : column2.getValue();
            // The third index is always 0 here because this stub builds at most two columns and
            // ignores the third select option, unlike XUI, which supports a third linked column.
            if (mListener == null || !mListener.onOptionsSelect(v, first.getValue(), option2, 0)) {
                dialog.dismiss();
            }
        });
    }

    private List<T> secondItems(int option1) {
        return mOptions2 != null && option1 >= 0 && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
    }

    private NumberPicker newColumn() {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size take effect only on Android 10 and later, where NumberPicker gains
        // setters for them, so on older devices this stub ignores setTextColorCenter and
        // setContentTextSize, which XUI applies on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mTextColorCenter != 0) picker.setTextColor(mTextColorCenter);
            if (mContentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentTextSize,
                        mContext.getResources().getDisplayMetrics()));
            }
        }
        return picker;
    }

    private View newDivider() {
        View line = new View(mContext);
        line.setBackgroundColor(mDividerColor);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private static void setItems(NumberPicker picker, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setWrapSelectorWheel(false);
    }
}
