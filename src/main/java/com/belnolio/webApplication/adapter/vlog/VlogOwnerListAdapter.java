/*
 * Binds the user's own vlogs: title, date, duration, cover, a set of views chosen by status, and
 * an Aria download progress overlay for the video URL. Two concurrent maps keyed by video URL link
 * download updates back to rows. bindData records each URL's latest position, and updateBtState
 * uses that position to store a percent on the matching item and refresh its row. Delete and more
 * taps go to the BtnClickListener given at construction, and tapping a row plays its video.
 */
package com.belnolio.webApplication.adapter.vlog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.luck.picture.lib.utils.DateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.VlogOwnerBean;
import com.belnolio.webApplication.util.GlideEngine;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VlogOwnerListAdapter extends BaseRecyclerAdapter<VlogOwnerBean> {

    private Fragment fragment;
    private BtnClickListener clickListener;

    /**
     * Package-private per-URL flag: false when a URL is first bound, afterwards whatever
     * updateBtState passes. Its keys also gate updateBtState, which ignores URLs never bound.
     */
    Map<String, Boolean> mBtStates = new ConcurrentHashMap<>(); //更新下载状态
    /**
     * Two items with the same URL share one entry here, so the position of whichever was bound
     * last wins.
     */
    private Map<String, Integer> mPositions = new ConcurrentHashMap<>(); //保存视频地址与列表中条目位置的对应关系

    public VlogOwnerListAdapter(Fragment fragment, BtnClickListener clickListener){
        this.fragment = fragment;
        this.clickListener = clickListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_owner_vlog_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, VlogOwnerBean item) {

        RadiusImageView imgVlogCover = (RadiusImageView)holder.getView(R.id.riv_vlog_cover);
        // Both maps are keyed by video URL. The state is stored once; the position follows each
        // bind, so it moves with the row when the list changes.
        if (!mPositions.containsKey(item.getVideoUrl())) {
            mBtStates.put(item.getVideoUrl(), false);
        }
        mPositions.put(item.getVideoUrl(), position);
        // Concatenating with "" shows "null" for a missing creation date.
        holder.text(R.id.txt_vlog_date, "" + item.getGmtCreate());

        RelativeLayout rlProgress = (RelativeLayout)holder.getView(R.id.rl_progress);
        ProgressBar pbProgress = (ProgressBar) holder.getView(R.id.pb_progress_bar);
        TextView txtProgress = holder.getTextView(R.id.txt_progress);
        TextView txtCancel = holder.getTextView(R.id.txt_cancel);
        TextView txtTitle = holder.getTextView(R.id.txt_vlog_title);
        txtTitle.setText(item.getVideoName());
        // The colour is reset on every bind because status "3" greys the title, and a recycled row
        // would otherwise keep that grey.
        txtTitle.setTextColor(Color.parseColor("#F5F5F5"));
        TextView txtDuration = holder.getTextView(R.id.txt_video_distance);
        TextView txtCreating = holder.getTextView(R.id.txt_vlog_creating);
        TextView txtDate = holder.getTextView(R.id.txt_vlog_date);
        TextView txtFailed = holder.getTextView(R.id.txt_vlog_failed);
        ImageView imgMore = holder.getImageView(R.id.img_vlog_more);
        ImageView imgDelete = holder.getImageView(R.id.img_vlog_delete);
        ImageView imgVideo = holder.getImageView(R.id.img_video);
        // The duration is a string of whole seconds, e.g. "75" becomes 75000 ms before formatting.
        // A non-numeric string makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getVideoDuration())) {
            txtDuration.setVisibility(View.VISIBLE);
            txtDuration.setText(DateUtils.formatDurationTime(Long.parseLong(item.getVideoDuration()) * 1000L));
        } else {
            txtDuration.setVisibility(View.GONE);
        }

        // A non-null entity means Aria has a download recorded for this URL, so the overlay shows
        // "Downloading: N%" with a cancel link below 100, and "Download complete" without cancel
        // at 100.
        DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(item.getVideoUrl());
        if (entity != null) {
            rlProgress.setVisibility(View.VISIBLE);
            if (entity.getPercent() < 100) {
                txtProgress.setText("正在下载: " + entity.getPercent() + "%");
                txtCancel.setVisibility(View.VISIBLE);
            } else {
                txtProgress.setText("下载完成");
                txtCancel.setVisibility(View.GONE);
            }
            pbProgress.setProgress(entity.getPercent());

            // Cancel stops the Aria task found by the item's task id, not by its URL.
            txtCancel.setOnClickListener((view) -> Aria.download(this)
                            .load(item.getTaskId())
                            .stop());

        } else {
            rlProgress.setVisibility(View.GONE);
        }
        // A null status makes the string switch throw NullPointerException. Any value other than
        // "1", "2" or "3" hides the creating, failed, date, more and delete views.
        switch (item.getStatus()) {
            case "1":
                // vlog creating
                txtCreating.setVisibility(View.VISIBLE);
                txtFailed.setVisibility(View.GONE);
                txtDate.setVisibility(View.GONE);
                imgMore.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                break;
            case "2":
                // vlog
                txtCreating.setVisibility(View.GONE);
                txtFailed.setVisibility(View.GONE);
                txtDate.setVisibility(View.VISIBLE);
                imgMore.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    if (entity != null) {
                        MediaStoreUtils.playVideo(fragment.requireContext(), entity.getUrl(), 0);
                    }
                });
                break;
            case "3":
                // vlog failed
                txtTitle.setTextColor(Color.parseColor("#999999"));
                txtCreating.setVisibility(View.GONE);
                txtFailed.setVisibility(View.VISIBLE);
                txtDate.setVisibility(View.GONE);
                imgMore.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                break;
            default:
                // vlog default handle
                txtCreating.setVisibility(View.GONE);
                txtFailed.setVisibility(View.GONE);
                txtDate.setVisibility(View.GONE);
                imgMore.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                break;
        }
        // Both listeners are attached whatever the status; an icon set to GONE simply receives no
        // taps.
        imgDelete.setOnClickListener(v -> {
            if(clickListener!=null){
                clickListener.delete(item);
            }
        });
        imgMore.setOnClickListener(v -> {
            if(clickListener!=null){
                clickListener.more(item,holder);
            }
        });
        // With no thumbnail, the video placeholder icon is shown and the row's earlier cover is
        // cleared.
        if (TextUtils.isEmpty(item.getVideoImg())) {
            GlideEngine.createGlideEngine().loadAlbumCover(fragment.requireContext(), null, imgVlogCover);
            imgVideo.setVisibility(View.VISIBLE);
        } else {
            GlideEngine.createGlideEngine().loadAlbumCover(fragment.requireContext(), item.getVideoImg(), imgVlogCover);
            imgVideo.setVisibility(View.GONE);
        }
        // Plays the remote video URL from position 0; an empty URL makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(item.getVideoUrl())){
                MediaStoreUtils.playVideo(fragment.requireContext(), item.getVideoUrl(), 0);
            }
        });

    }

    /**
     * Acts only for a URL bound at least once. It stores isLoad, writes percent onto the data item
     * at that URL's last recorded position, then calls notifyItemChanged so bindData reruns and
     * rereads Aria progress. Example: a URL last bound at position 3 updated with 40 sets item 3's
     * percent to 40 and rebinds row 3.
     */
    public void updateBtState(String videoUrl, boolean isLoad,int percent) {
        for (String key : mBtStates.keySet()) {
            if (key.equals(videoUrl)) {
                mBtStates.put(videoUrl, isLoad);
                if(getData()!=null && getData().size()>0){
                    getData().get(indexItem(videoUrl)).setPercent(percent);
                }

                notifyItemChanged(indexItem(videoUrl));
                break;
            }
        }
    }

    /**
     * Scans the keys for an equal URL and returns its last bound position, or -1 when the URL was
     * never bound.
     */
    private synchronized int indexItem(String videoUrl) {
        for (String k : mPositions.keySet()) {
            if (k.equals(videoUrl)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }
    /**
     * Callbacks for the delete and more icons; more also receives the row's holder.
     */
    public  interface BtnClickListener{
        void delete(VlogOwnerBean item);
        void more(VlogOwnerBean item,RecyclerViewHolder holder);
    }
}
