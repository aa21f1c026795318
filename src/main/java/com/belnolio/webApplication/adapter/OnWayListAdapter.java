/*
 * Shows trip entries in the item_on_way_list row, each labelled with a fixed prefix followed by
 * the entry's index. The three constructors hand an empty list, a collection or an array to
 * BaseRecyclerAdapter.
 */
package com.belnolio.webApplication.adapter;

import androidx.annotation.NonNull;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.OnWayListBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

// 行中-行程列表
public class OnWayListAdapter extends BaseRecyclerAdapter<OnWayListBean> {
    public OnWayListAdapter() {
    }

    public OnWayListAdapter(Collection<OnWayListBean> list) {
        super(list);
    }

    public OnWayListAdapter(OnWayListBean[] array) {
        super(array);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int pos, OnWayListBean item) {
        // The index is the only field read from the item.
        holder.text(R.id.tv_item_way_content,"显摆显摆" + item.getIndex());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_on_way_list;
    }


}
