// Stand-in for XUI OptionsPickerBuilder (no reachable registry serves XUI): collects the settings this app passes and builds the picker.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;
    private int mDividerColor;
    private boolean mRestoreItem;
    private int mTextColorCenter;
    private int mContentTextSize;
    private boolean mIsDialog;
    private final int[] mSelectOptions = new int[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    /** true: changing the first column puts the second back on its first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        mRestoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColorCenter = color;
        return this;
    }

    /** Item text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mContentTextSize = size;
        return this;
    }

    /** false: the picker sits at the bottom of the screen; true: it is centred. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mSelectOptions[0] = option1;
        mSelectOptions[1] = option2;
        mSelectOptions[2] = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mDividerColor, mRestoreItem,
                mTextColorCenter, mContentTextSize, mIsDialog, mSelectOptions.clone());
    }
}
