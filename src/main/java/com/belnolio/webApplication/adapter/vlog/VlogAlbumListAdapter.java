/*
 * Binds local media folders as album rows, each showing the folder name, its item count and a
 * cover loaded through GlideEngine from the folder's first image path. The fragment supplies the
 * context for image loading.
 */
package com.belnolio.webApplication.adapter.vlog;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.util.GlideEngine;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class VlogAlbumListAdapter extends BaseRecyclerAdapter<LocalMediaFolder> {

    private Fragment fragment;
    public VlogAlbumListAdapter(Fragment fragment){
        this.fragment = fragment;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_chose_picture_album;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, LocalMediaFolder item) {


        ImageView imageView = holder.getImageView(R.id.img_album);
        // Concatenating with "" turns a null folder name into the text "null" instead of passing
        // null to the view.
        holder.text(R.id.txt_album_title, ""+item.getFolderName());
        holder.text(R.id.txt_photo_num, ""+item.getFolderTotalNum());
        // requireContext throws IllegalStateException if the fragment is not attached when a row
        // binds.
        GlideEngine.createGlideEngine().loadAlbumCover(fragment.requireContext(), item.getFirstImagePath(), imageView);
    }
}
