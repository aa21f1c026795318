/*
 * Binds recommended note cards whose photo height follows each cover's aspect ratio, with a local
 * like toggle and a bottom-sheet menu to hide a note. An item with an unknown ratio, zero or
 * below, is measured once from its first cover image, and the ratio is stored on the item so later
 * binds size the photo at once. Liked state lives only in memory in an identity set and is
 * mirrored into the like button's selected flag on each bind. Every item must have at least one
 * cover image, because index 0 is read unconditionally.
 */
package com.belnolio.webApplication.adapter.experience;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.NoteListResponse;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.popupwindow.good.GoodView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * 笔记列表
 */
public class RecommendExperienceLineListAdapter extends BaseRecyclerAdapter<NoteListResponse> {

    private Fragment fragment;
    /**
     * One "+1" popup, styled once in the constructor, is shared by every row's like tap.
     */
    private GoodView goodView;
    /**
     * Membership is keyed by object identity, not equals, so the like state follows the exact note
     * instance. It survives view recycling but not a reload that brings new objects.
     */
    private final Set<NoteListResponse> likedNotes = Collections.newSetFromMap(new IdentityHashMap<>());

    public RecommendExperienceLineListAdapter(Fragment fragment) {
        this.fragment=fragment;
        this.goodView = new GoodView(fragment.getContext());
        goodView.setText("+1");
        goodView.setTextColor(Color.parseColor("#FD6064"));
        goodView.setTextSize(12);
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
        // Measuring uses height over width, so a 800×600 cover gives a ratio of 0.75. The callback
        // then writes the ratio onto the item and resizes the photo.
        if (item.getImageRate()<=0){
            Glide.with(holder.getContext())
                    .load(item.getCoverImages().get(0)) // 图片加载地址
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // 按图片实际比例调整宽高
                            float imageRate = ((float) drawable.getIntrinsicHeight()) / ((float) drawable.getIntrinsicWidth());
                            item.setImageRate(imageRate);
                            setImageSize(holder.getContext(), photo, item);
                        }
                    });
        }
        // This sizes the photo right away: it wraps content while the ratio is unknown and takes
        // the ratio height once known.
        setImageSize(holder.getContext(),photo,item);
        GlideUtil.load(holder.getContext(), item.getCoverImages().get(0), photo);
        photo.setOnClickListener(v -> {
            WebViewFragment.startWebFragmentInActivity(fragment.getActivity(),Constants.getNoteH5Url(item.getArticleId()));
        });
        ImageView iv_item_note_like = holder.getImageView(R.id.iv_item_note_like);
        // The like state is kept per item in likedNotes and mirrored in the view's selected flag,
        // and only the select path plays the "+1" animation.
        iv_item_note_like.setSelected(likedNotes.contains(item));
        holder.click(R.id.iv_item_note_like, v -> {
            // The selected flag is the current state, so the first tap likes the note with the
            // popup and the next tap unlikes it silently.
            if (!iv_item_note_like.isSelected()){
                goodView.show(iv_item_note_like);
                iv_item_note_like.setSelected(true);
                likedNotes.add(item);
            }else {
                iv_item_note_like.setSelected(false);
                likedNotes.remove(item);
            }
        });
        holder.click(R.id.iv_item_note_extra,v -> {
            // Option 0 removes the item at the position captured when the row was bound and
            // refreshes the list. Option 1 only shows a toast. The sheet is dismissed in either
            // case.
            DialogUtil.showBottomSheetDialog(holder.getContext(),new String[]{"屏蔽这条笔记","举报违规内容"},(dialog, itemView, position1, tag) -> {
                if (position1==0){
                    getData().remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    ToastUtil.info("屏蔽成功");
                }else if (position1==1){
                    ToastUtil.info("举报成功，已为您屏蔽该笔记");
                }
                dialog.dismiss();
            });
        });
    }

    /**
     * 设置图片宽高比例
     */
    private void setImageSize(Context context, ImageView photo, NoteListResponse item) {
        // The dimension width is used only when the photo has no layout params yet. Otherwise the
        // existing width is kept and only the height is derived from it.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.note_item_img_width);
        ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
        if (layoutParams == null) {
            if (item.getImageRate() > 0){
                layoutParams = new ViewGroup.LayoutParams(width, (int) (width * item.getImageRate()));
            }else {
                layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (item.getImageRate() > 0){
            // The height is the width times the ratio, truncated to int, so a width of 300 px and
            // a ratio of 0.75 give 225 px.
            layoutParams.height = (int) (layoutParams.width * item.getImageRate());
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        photo.setLayoutParams(layoutParams);
    }


}
