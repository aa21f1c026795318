/*
 * Adapts WriteOffRespBean items to the item_on_way_top_banner layout. Its constructors pass
 * nothing, a collection or an array to BaseRecyclerAdapter.
 */
package com.belnolio.webApplication.adapter;

import androidx.annotation.NonNull;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.WriteOffRespBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

public class OnWayTopBannerAdapter extends BaseRecyclerAdapter<WriteOffRespBean> {

    public OnWayTopBannerAdapter() {
    }

    public OnWayTopBannerAdapter(Collection<WriteOffRespBean> list) {
        super(list);
    }

    public OnWayTopBannerAdapter(WriteOffRespBean[] array) {
        super(array);
    }


    /**
     * Reads nothing from the item, so every row shows the layout as inflated.
     */
    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int pos, WriteOffRespBean item) {

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_on_way_top_banner;
    }
}
