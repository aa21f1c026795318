/*
 * Shows each address name string as one text row inside a paid itinerary card. The constructor
 * keeps the fragment, but binding only uses the holder's text view.
 */
package com.belnolio.webApplication.adapter.experience;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ExperienceMinePaidPOIListAdapter extends BaseRecyclerAdapter<String> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_paid_dsp_name;
    }

    private Fragment fragment;

    public ExperienceMinePaidPOIListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, String item) {

        TextView txt = holder.getTextView(R.id.txt_paid_name);
        // The row text is the list's string exactly as given, with no formatting.
        txt.setText(item);

    }

}
