// Stand-in for XUI's RecyclerViewHolder (no reachable registry serves XUI): view lookups and shortcuts on the item view.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * findView keeps each view it finds by id, so later lookups reuse it. The text, visible and click
 * shortcuts look views up this way and return the holder, so calls can be chained.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /** Called with the clicked item view, its item and its adapter position. */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public TextView getTextView(int id) {
        return findView(id);
    }

    public ImageView getImageView(int id) {
        return findView(id);
    }

    public RecyclerViewHolder text(int id, CharSequence value) {
        getTextView(id).setText(value);
        return this;
    }

    public RecyclerViewHolder visible(int id, int visibility) {
        findView(id).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder click(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
