/*
 * Binds note summaries into list rows by setting the title and like count, loading the author
 * avatar, and making the photo open the note's web page.
 */
package com.belnolio.webApplication.adapter.experience;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.NoteListResponse;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 笔记列表
 */
public class AdvExperienceLineListAdapter extends BaseRecyclerAdapter<NoteListResponse> {

    private Fragment fragment;

    public AdvExperienceLineListAdapter(Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_note_list;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, NoteListResponse item) {
        holder.text(R.id.tv_item_note_title, item.getTitle());
        holder.text(R.id.tv_item_note_like_count, item.getLikeCount());
        ImageView photo = holder.getImageView(R.id.iv_item_note_photo);
        ImageView avatar = holder.getImageView(R.id.iv_item_note_writer_avatar);
        GlideUtil.load(holder.getContext(),item.getAuthorIconUrl(), avatar);
        // The tap opens the note's H5 address, built from this item's article id, inside the
        // activity that hosts the fragment.
        photo.setOnClickListener(v -> {
            WebViewFragment.startWebFragmentInActivity(fragment.getActivity(),Constants.getNoteH5Url(item.getArticleId()));
        });
    }
}
