// Stand-in for XUI TimePickerView (no reachable registry serves XUI): a platform AlertDialog holding a DatePicker and a confirm button.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/** Picks a year-month-day date; it opens on today, kept inside the range. */
public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final Calendar mStartDate;
    private final Calendar mEndDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar startDate, Calendar endDate) {
        mContext = context;
        mListener = listener;
        mChangeListener = changeListener;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void show() {
        // Only year, month and day can be picked in this stub, whereas XUI's TimePickerView can
        // also show hour, minute and second columns.
        DatePicker picker = new DatePicker(mContext);
        if (mStartDate != null) picker.setMinDate(mStartDate.getTimeInMillis());
        if (mEndDate != null) picker.setMaxDate(mEndDate.getTimeInMillis());
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (mChangeListener != null) mChangeListener.onTimeSelectChanged(toDate(year, month, day));
                });
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(picker)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelected(toDate(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()), v);
            }
        });
    }

    private static Date toDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
