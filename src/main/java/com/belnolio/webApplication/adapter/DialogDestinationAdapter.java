/*
 * Lists destinations as buttons for the destination selection dialog and hands a tapped
 * destination to the listener set with setOnSelectedListener.
 */
package com.belnolio.webApplication.adapter;

import androidx.annotation.NonNull;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.DestinationResponse;
import com.belnolio.webApplication.view.DestinationSelectDialog;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class DialogDestinationAdapter extends BaseRecyclerAdapter<DestinationResponse> {

    /**
     * Optional; while null, taps do nothing. The click lambda reads this field at click time, so
     * calling the setter after rows are bound still takes effect.
     */
    private DestinationSelectDialog.OnSelectedListener mListener;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_dialog_destination_list;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, DestinationResponse item) {
        holder.text(R.id.btn_item_destination, item.getDestinationName());

        // The lambda captures this row's item, so rebinding a recycled row replaces the handler
        // with one for the new item.
        holder.click(R.id.btn_item_destination, view -> {
            if (mListener != null) {
                mListener.onSelected(item);
            }
        });
    }

    public void setOnSelectedListener(DestinationSelectDialog.OnSelectedListener listener) {
        mListener = listener;
    }
}
