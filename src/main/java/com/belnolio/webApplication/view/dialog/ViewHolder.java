/*
 * Wraps a root view and caches its child views by id, so a child that is found is looked up only
 * once. Each setter helper fetches its view through getView.
 */
package com.belnolio.webApplication.view.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private View convertView;
    private SparseArray<View> views;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View convertView) {
        return new ViewHolder(convertView);
    }


    /**
     * The cast is unchecked: T is whatever type the caller assigns the result to, so a mismatch
     * throws ClassCastException at that assignment. A null lookup is cached as null, so an id that
     * is not in the layout is searched again on every call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        // Both text helpers require the id to belong to a TextView or one of its subclasses.
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
    }

    public void setBackgroundResource(int viewId, int colorId) {
        View view = getView(viewId);
        view.setBackgroundResource(colorId);
    }

    public void setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
    }

}
