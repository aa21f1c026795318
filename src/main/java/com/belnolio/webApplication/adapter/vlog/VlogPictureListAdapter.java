/*
 * Binds local photos and videos into a picker grid, each cell showing a thumbnail, a duration for
 * MP4 files and a selection badge. Taps go to an optional CusClickListener: the select frame calls
 * selectItem and the rest of the cell calls previewItem, both with the item and the position
 * captured at bind. The badge reflects the item's num value at bind time, so a change shows only
 * after the row is rebound.
 */
package com.belnolio.webApplication.adapter.vlog;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.util.GlideEngine;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class VlogPictureListAdapter extends BaseRecyclerAdapter<LocalMedia> {

    private Fragment fragment;

    public VlogPictureListAdapter(Fragment fragment){
        this.fragment = fragment;
    }
    
    private CusClickListener cusClickListener;

    public void setCusClickListener(CusClickListener cusClickListener) {
        this.cusClickListener = cusClickListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_chose_picture_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, LocalMedia media) {

        FrameLayout frameSelect = (FrameLayout)holder.findView(R.id.fl_select);
        TextView txtSelect = holder.getTextView(R.id.txt_select);
        TextView txtDistance = holder.getTextView(R.id.txt_video_distance);
        ImageView pictureImageView = holder.getImageView(R.id.img_picture_item);

        GlideEngine.createGlideEngine()
                .loadGridImage(fragment.requireContext(), media.getPath(),
                        pictureImageView);
        // equals is called on the MIME type, so it must not be null. Only the exact type
        // "video/mp4" shows a duration, and LocalMedia's duration is passed unchanged to
        // formatDurationTime.
        if (media.getMimeType().equals("video/mp4")) {
            txtDistance.setVisibility(View.VISIBLE);
            txtDistance.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            txtDistance.setVisibility(View.GONE);
        }
        frameSelect.setOnClickListener(v -> {
            if(cusClickListener!=null){
                cusClickListener.selectItem(media,position);
            }
        });
        // A non-zero num is shown as badge text with the selected state, e.g. 2 shows "2". Zero
        // clears the text, the selected state and the foreground, so a recycled cell drops a
        // previous mark.
        if (media.getNum() != 0) {
            txtSelect.setText(""+media.getNum());
            txtSelect.setSelected(true);
            // View.setForeground exists only from API 23, so on older devices the tint is skipped
            // and only the badge marks the cell.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pictureImageView.setForeground(AppCompatResources.getDrawable(fragment.requireContext(),
                        R.drawable.shape_solid_54f27644));
            }
        } else {
            txtSelect.setText("");
            txtSelect.setSelected(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pictureImageView.setForeground(null);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if(cusClickListener!=null){
                cusClickListener.previewItem(media,position);
            }
        });
    }

    public  interface CusClickListener{
        void selectItem(LocalMedia media,int position);
        void previewItem(LocalMedia media,int position);
    }
}
