/*
 * Binds the slots of a selected-media strip, each LocalMedia carrying a JSON template slot in its
 * custom data. The parsed VLogTemplateInstance sets the label ("Video" for type "1", otherwise
 * "Picture") and the duration text. The media path decides whether the slot is empty, with a white
 * placeholder and no delete icon, or filled, with a thumbnail and a delete icon. Taps go to an
 * optional CusClickListener: the delete icon calls clearItem and the row calls selectItem, both
 * with the position captured at bind.
 */
package com.belnolio.webApplication.adapter.vlog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.superplayer.model.entity.VLogTemplateInstance;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.util.GlideEngine;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class VlogSelectedListAdapter extends BaseRecyclerAdapter<LocalMedia> {

    private Fragment fragment;
    
    private CusClickListener cusClickListener;
    
    public void setCusClickListener(CusClickListener cusClickListener){
        this.cusClickListener = cusClickListener;
    }

    public VlogSelectedListAdapter(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_chose_picture_selected_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, LocalMedia media) {

        ImageView ivItemPhoto = holder.getImageView(R.id.img_picture_item);
        ImageView imgDelete = holder.getImageView(R.id.img_delete);
        View viewSelected = holder.getView(R.id.view_selected);

        TextView txtIndex = holder.getTextView(R.id.txt_picture_no);
        TextView txtDuration = holder.getTextView(R.id.txt_duration);

        // The custom data is parsed again on every bind; a null result makes the getType call
        // below throw NullPointerException.
        VLogTemplateInstance vLogTemplateInstance = (VLogTemplateInstance) JsonUtil
                .fromJson(media.getCustomData(), new TypeToken<VLogTemplateInstance>() {
        }.getType());

        if ("1".equals(vLogTemplateInstance.getType())) {
            txtIndex.setText("视频");
            txtDuration.setVisibility(View.VISIBLE);
            // The duration is stored as text and shown with an "s" suffix: "5" becomes "5s", and
            // an empty or null value shows nothing.
            txtDuration.setText(TextUtils.isEmpty(vLogTemplateInstance.getDuration()) ? "" : vLogTemplateInstance.getDuration() + "s");
        }else{
            txtIndex.setText("图片");
            txtDuration.setVisibility(View.GONE);
        }

        // An empty path marks an unfilled slot, so only the label and duration appear over a white
        // rounded placeholder. Because this runs after the type check, a filled slot's GONE
        // overrides the duration's VISIBLE set above, even for video slots.
        if(TextUtils.isEmpty(media.getPath())){
            imgDelete.setVisibility(View.GONE);
            GlideEngine.createGlideEngine().loadGridImage(fragment.requireContext(), R.drawable.shape_solid_white_radius_2, ivItemPhoto);
        }else{
            txtDuration.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine()
                    .loadGridImage(fragment.requireContext(), media.getPath(), ivItemPhoto);
        }

        imgDelete.setOnClickListener(v -> {
            if(cusClickListener!=null){
                cusClickListener.clearItem(media,position);
            }
        });

        // The selection marker follows isChecked at bind time, so toggling it shows only after the
        // row is rebound.
        if (media.isChecked()) {
            viewSelected.setVisibility(View.VISIBLE);
        } else {
            viewSelected.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if(cusClickListener!=null){
                cusClickListener.selectItem(media,position);
            }
        });

    }

    public  interface CusClickListener{
        void selectItem(LocalMedia item,int position);
        void clearItem(LocalMedia item,int position);
    }
}
