/*
 * Shows a list of places, each with a name, an avatar and its first photo, both loaded through
 * MediaLoader against the fragment. The photo and the "show more" button both open the place's web
 * page. The extra button opens a two-option bottom sheet, and only its first option changes the
 * list.
 */
package com.belnolio.webApplication.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.PoiListResponse;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.preview.MediaLoader;
import com.xuexiang.xui.widget.imageview.preview.loader.ISimpleTarget;

public class PoiListAdapter extends BaseRecyclerAdapter<PoiListResponse> {

    /**
     * Used both as the lifecycle owner for image loads and as the source of the activity for
     * opening web pages.
     */
    private Fragment fragment;

    public PoiListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, PoiListResponse item) {
        holder.text(R.id.tv_item_poi_name, item.getSname());
        ImageView imgIvAvatar = holder.getImageView(R.id.iv_item_poi_avatar);
        ImageView imgIvPhoto = holder.getImageView(R.id.iv_item_poi_photo);
        MediaLoader.get().displayImage(this.fragment, item.getAvator(), imgIvAvatar, new ISimpleTarget() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }

            @Override
            public void onResourceReady() {

            }
        });
        // Only the first entry of simgList is shown, so each item needs at least one image URL, or
        // get(0) throws.
        MediaLoader.get().displayImage(this.fragment, item.getSimgList().get(0), imgIvPhoto, new ISimpleTarget() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady() {
            }
        });
        holder.click(R.id.btn_item_poi_show_more, view -> {
            openWebPage(item);
        });
        imgIvPhoto.setOnClickListener(view -> {
            openWebPage(item);
        });
        holder.click(R.id.iv_item_poi_extra, view -> {
            DialogUtil.showBottomSheetDialog(holder.getContext(),
                    new String[]{"屏蔽这条笔记", "举报违规内容"},
                    (dialog, btnView, which, title) -> {
                        // Option 0 ("block this note") removes the item from the adapter's data
                        // and refreshes the list. Option 1 ("report") only shows a toast saying
                        // the note was reported and blocked; the data is left unchanged.
                        if (which == 0) {
                            getData().remove(position);
                            notifyItemRemoved(position);
                            notifyDataSetChanged();
                            ToastUtil.info("屏蔽成功");
                        } else if (which == 1) {
                            ToastUtil.info("举报成功，已为您屏蔽该笔记");
                        }
                        dialog.dismiss();
                    });
        });
    }

    private void openWebPage(PoiListResponse item) {
        // The URL is built from the place id and the dictionary value of its type; getActivity()
        // is used, so the fragment must be attached when this is clicked.
        WebViewFragment.startWebFragmentInActivity(fragment.getActivity(), Constants.getPoiH5Url(item.getPoiId(),item.getPoiType().getDictValue()));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_poi_list;
    }
}
