// Stand-in for XUI's MaterialSpinner (no reachable registry serves XUI): a TextView showing the selected item; a click opens a list popup to pick another.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain TextView in this stub, with no dropdown arrow, which XUI's MaterialSpinner draws by
 * default.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final List<Object> mItems = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private OnItemSelectedListener mListener;

    /** Items come from the layout attribute ms_entries or android:entries (a string array); the first is shown. */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0 && ("ms_entries".equals(name) || "entries".equals(name))) {
                    Collections.addAll(mItems, getResources().getTextArray(res));
                }
            }
        }
        if (!mItems.isEmpty()) {
            setText(mItems.get(0).toString());
        }
        setClickable(true);
    }

    public List<Object> getItems() {
        return mItems;
    }

    @SuppressWarnings("rawtypes")
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!mItems.isEmpty()) {
            ListPopupWindow popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                select(position, id);
            });
            popup.show();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void select(int position, long id) {
        Object item = mItems.get(position);
        setText(item.toString());
        if (mListener != null) {
            mListener.onItemSelected(this, position, id, item);
        }
    }
}
