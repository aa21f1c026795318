// Stand-in for XUI's BaseRecyclerAdapter (no reachable registry serves XUI): a list-backed adapter that inflates the item layout and binds each item.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /** The live backing list: callers may change it and then call notify*. */
    protected final List<T> mData = new ArrayList<>();
    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    public BaseRecyclerAdapter(T[] data) {
        if (data != null) {
            Collections.addAll(mData, data);
        }
    }

    /** The layout resource inflated for items of the given view type. */
    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Set before bindData so an adapter's own item-view listener replaces it. The listener is
        // read at click time: this list binds at once, where the real one binds at the next layout,
        // after a listener set just after setAdapter.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            if (pos >= 0 && pos < mData.size() && mClickListener != null) {
                mClickListener.onItemClick(v, mData.get(pos), pos);
            }
        });
        bindData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mData.clear();
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null && !collection.isEmpty()) {
            int start = mData.size();
            mData.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
        }
        return this;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
    }
}
