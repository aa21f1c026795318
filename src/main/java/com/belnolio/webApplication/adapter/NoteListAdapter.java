/*
 * Binds note cards into a fragment's list, each showing a title, like count, author avatar and
 * first cover image. When a card's image rate is unknown, its cover is measured once through Glide
 * and the height-to-width ratio is stored on the note, so later binds size the photo at once. Like
 * state lives in an identity set of note objects, which restores each card's selected flag after
 * view recycling. Tapping the photo opens the note's web page in the fragment's activity, and the
 * more menu can drop a note from the list.
 */
package com.belnolio.webApplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.popupwindow.good.GoodView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * 笔记列表 Adapter
 */
public class NoteListAdapter extends BaseRecyclerAdapter<NoteListResponse> {

    /**
     * Host fragment, used for its context here and for its activity when a note page is opened.
     */
    private Fragment fragment;
    /**
     * A single +1 animation view shared by every card.
     */
    private GoodView goodView;
    /**
     * Identity-based, so membership follows the note object itself rather than equals, and it does
     * not carry over to new objects supplied by a refresh.
     */
    private final Set<NoteListResponse> likedNotes = Collections.newSetFromMap(new IdentityHashMap<>());

    public NoteListAdapter(Fragment fragment) {
        this.fragment = fragment;
        goodView = new GoodView(fragment.getContext());
        goodView.setText("+1");
        goodView.setTextColor(Color.parseColor("#FD6064"));
        goodView.setTextSize(12); //文字大小
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, NoteListResponse item) {
        holder.text(R.id.tv_item_note_title,item.getTitle());
        holder.text(R.id.tv_item_note_like_count, item.getLikeCount());
        ImageView photo = holder.getImageView(R.id.iv_item_note_photo);
        ImageView writerIcon = holder.getImageView(R.id.iv_item_note_writer_avatar);
        GlideUtil.load(holder.getContext(),item.getAuthorIconUrl(),writerIcon);
        // 计算图片宽高比
        if (item.getImageRate() <= 0){
            Glide.with(holder.getContext())
                    .load(item.getCoverImages().get(0))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            float imageRate = resource.getIntrinsicHeight() * 1.0f / resource.getIntrinsicWidth();
                            item.setImageRate(imageRate);
                            setImageSize(holder.getContext(),photo,item);
                        }
                    });
        }
        // Sizes the view right away, using a wrap-content height while the ratio is still unknown.
        setImageSize(holder.getContext(),photo,item);
        GlideUtil.load(holder.getContext(),item.getCoverImages().get(0),photo);
        // 图片点击
        photo.setOnClickListener(view -> {
            WebViewFragment.startWebFragmentInActivity(fragment.getActivity(), Constants.getNoteH5Url(item.getArticleId()));
        });

        ImageView likeView = holder.getImageView(R.id.iv_item_note_like);
        // Like state is restored on every bind, because a recycled view may still carry another
        // note's selected flag.
        likeView.setSelected(likedNotes.contains(item));
        // 点赞
        holder.click(R.id.iv_item_note_like, view -> {
            // Like state is kept per item in likedNotes and mirrored in the view's selected flag.
            // The animation plays only when selecting.
            if (!likeView.isSelected()){
                goodView.show(likeView);
                likeView.setSelected(true);
                likedNotes.add(item);
            }else {
                likeView.setSelected(false);
                likedNotes.remove(item);
            }
        });
        // 更多
        holder.click(R.id.iv_item_note_extra, view -> {
            DialogUtil.showBottomSheetDialog(holder.getContext(), new String[]{"屏蔽这条笔记","举报违规内容"},
                    (BottomSheet dialog, View v, int position1, String text) -> {
                if (position1 == 0){
                    // Removes the item by the position captured at bind time, then refreshes the
                    // whole list.
                    getData().remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    ToastUtil.info("屏蔽成功");
                }else if (position1 == 1){
                    // Reporting only shows a message, and the note stays in the list.
                    ToastUtil.info("举报成功，已为您屏蔽该笔记");
                }
                dialog.dismiss();
                    });
        });
    }

    private void setImageSize(Context context,ImageView imageView, NoteListResponse item){
        // Fallback width, used only when the view has no layout params yet.
        int defaultWidth = context.getResources().getDimensionPixelOffset(R.dimen.note_item_img_width);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null){
            if (item.getImageRate() > 0){
                layoutParams = new ViewGroup.LayoutParams(
                        defaultWidth,
                        (int) (defaultWidth * item.getImageRate())
                );
            }else {
                layoutParams = new ViewGroup.LayoutParams(
                        defaultWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
        if (item.getImageRate() > 0){
            // Height follows the current width, so existing params keep their width and only the
            // height changes.
            layoutParams.height = (int) (layoutParams.width * item.getImageRate());
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_note_list;
    }

}
