/*
 * Binds the recommendation cards shown in each order page. Each card shows a name and new price,
 * an optional tag, an optional struck-through old price and an image. Its buy button opens the
 * recommended item's web page.
 */
package com.belnolio.webApplication.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnolio.comon.Constants;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.WriteOffRespBean;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class RecommendListAdapter extends BaseRecyclerAdapter<WriteOffRespBean.RecommendItem> {
    private Activity mActivity;

    public RecommendListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, WriteOffRespBean.RecommendItem item) {
        holder.text(R.id.tv_item_recom_name, item.getRecomName());
        holder.text(R.id.tv_item_recom_new_price, item.getNewPrice());
        if (TextUtils.isEmpty(item.getRecomTag())) {
            // INVISIBLE keeps the tag's space in the card layout, unlike the GONE used below for a
            // missing old price, which collapses it.
            holder.visible(R.id.tv_item_recom_tag, View.INVISIBLE);
        } else {
            holder.visible(R.id.tv_item_recom_tag, View.VISIBLE);
            holder.text(R.id.tv_item_recom_tag, item.getRecomTag());
        }
        String oldPrice = item.getOldPrice();
        if (!TextUtils.isEmpty(oldPrice)) {
            holder.visible(R.id.tv_item_recom_old_price, View.VISIBLE);
            SpannableString spanText = new SpannableString(oldPrice);
            // The span covers the whole string from 0 to its length, so for an old price of
            // "99.00" all five characters are struck through.
            spanText.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.text(R.id.tv_item_recom_old_price, spanText);
        } else {
            holder.visible(R.id.tv_item_recom_old_price, View.GONE);
        }
        ImageView iv = holder.getImageView(R.id.iv_item_recom_icon);
        Glide.with(holder.getContext()).load(item.getImgUrl()).into(iv);
        holder.click(R.id.btn_item_recom_buy, view -> {
            // Uses the same page URL builder as the place list: the item's id plus the dictionary
            // value of its type.
            WebViewFragment.startWebFragmentInActivity(mActivity, Constants.getPoiH5Url(item.getPoiId(), item.getPoiType().getDictValue()));
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recommend_list;
    }
}
