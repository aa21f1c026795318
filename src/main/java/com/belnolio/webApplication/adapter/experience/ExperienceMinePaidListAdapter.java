/*
 * Binds each paid itinerary as a card with a cover, name and date range. Inside the card, its
 * address names are nested in a vertical list rendered by ExperienceMinePaidPOIListAdapter.
 */
package com.belnolio.webApplication.adapter.experience;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.util.GlideUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.DSPBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ExperienceMinePaidListAdapter extends BaseRecyclerAdapter<DSPBean> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_paid;
    }

    private Fragment fragment;

    public ExperienceMinePaidListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, DSPBean item) {
        TextView txtPaidName = holder.getTextView(R.id.img_dsp_name);
        TextView txtPaidDate = holder.getTextView(R.id.img_dsp_date);
        RecyclerView paidRl = holder.getView(R.id.rl_paid_dsp);
        ImageView imgCover = holder.getImageView(R.id.img_dsp_cover);

        // A missing cover falls back to a fixed placeholder image address, so the cover view
        // always gets a load request.
        GlideUtil.load(fragment.requireContext(), TextUtils.isEmpty(item.getCoverUrl()) ? "https://dummyimage.com/670x160" : item.getCoverUrl(), imgCover);
        txtPaidName.setText(item.getDspName());
        // Dates are joined as start-end exactly as the bean returns them, with no formatting.
        txtPaidDate.setText(item.getStartDate() + "-" + item.getEndDate());

        paidRl.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // A new nested adapter is created on every bind and holds only this item's address list,
        // so a recycled card never shows another itinerary's addresses.
        ExperienceMinePaidPOIListAdapter adapter = new ExperienceMinePaidPOIListAdapter(fragment);
        paidRl.setAdapter(adapter);
        adapter.getData().addAll(item.getAddressList());
        paidRl.setAdapter(adapter);

    }

}
