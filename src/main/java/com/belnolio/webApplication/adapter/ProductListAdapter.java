/*
 * Binds product rows with a title, price unit, sale price, floating-price marker, cover photo and,
 * when the market price beats the sale price, a struck-through market price. An overflow icon
 * opens a bottom sheet whose first choice removes the product from the adapter's own data list.
 * setImageSize sizes an ImageView to a dimension-resource width and a height scaled by the item's
 * image rate.
 */
package com.belnolio.webApplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.ProductListResponse;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ProductListAdapter extends BaseRecyclerAdapter<ProductListResponse> {

    /**
     * With the fragment constructor this is whatever getActivity returns at that moment, which is
     * null if the fragment is not yet attached.
     */
    private final Activity activty;

    public ProductListAdapter(Fragment fragment){
         this.activty = fragment.getActivity();
    }

    public ProductListAdapter(Activity activity){
        this.activty = activity;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_product_list;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, ProductListResponse item) {
        // The pattern keeps at most two decimals and drops trailing zeros: 12.0 shows "12", 12.5
        // shows "12.5", 3.456 shows "3.46". HALF_DOWN differs from the default only on exact ties.
        DecimalFormat df = new DecimalFormat("##.##");
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        holder.text(R.id.tv_item_product_title, item.getProductName());
        holder.text(R.id.tv_item_price_unit, item.getPriceUnit());
        holder.text(R.id.tv_item_product_price, df.format(item.getSalePrice()));
        // INVISIBLE rather than GONE keeps the marker's space in the layout when the price is not
        // floating.
        holder.visible(R.id.tv_item_is_floating, item.isFloatingPrice() ? View.VISIBLE : View.INVISIBLE);
        // Example: market 199 with sale 149 shows the unit plus "199" struck through; a market
        // price of 0, or one equal to 149, hides the view with GONE.
        if (item.getMarketPrice() > 0 && item.getMarketPrice() > item.getSalePrice()) {

            SpannableString spannableString = new SpannableString(item.getPriceUnit()  + df.format(item.getMarketPrice()));
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();// 设置文字中间横线
            // The span runs over the whole string, so the price unit is struck through as well as
            // the number.
            spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置文字中间横线
            holder.text(R.id.tv_item_market_price, spannableString);
            holder.visible(R.id.tv_item_market_price, View.VISIBLE);
        } else {
            holder.visible(R.id.tv_item_market_price, View.GONE);
        }
        ImageView imgPhoto = holder.getImageView(R.id.iv_item_product_photo);
        GlideUtil.load(holder.getContext(), item.getCoverUrl(), imgPhoto);
        // The sheet offers "Block this product" (index 0) and "Report violating content" (index
        // 1). Blocking removes the entry at the position captured when this row was bound and
        // toasts success. Reporting only toasts that the item was reported and blocked, without
        // changing the data. Either choice dismisses the sheet.
        holder.click(R.id.iv_item_product_extra, v -> DialogUtil.showBottomSheetDialog(holder.getContext(), new String[]{"屏蔽这件商品", "举报违规内容"}, (dialog, v1, position1, text1) -> {
            if (position1 == 0) {
                getData().remove(position);
                notifyItemRemoved(position);
                // notifyDataSetChanged rebinds every row, so each row's click lambda captures its
                // new position after the removal.
                notifyDataSetChanged();
                ToastUtil.info("屏蔽成功");
            } else if (position1 == 1) {
                ToastUtil.info("举报成功，已为您屏蔽该商品");
            }
            dialog.dismiss();
        }));
    }

    /**
     * Width comes from the product_item_img_width dimension. Height is width times imageRate when
     * the rate is positive, otherwise WRAP_CONTENT. When the view already has layout params, their
     * existing width is kept and only the height is recomputed.
     */
    private void setImageSize(Context context,ImageView imageView, ProductListResponse item) {
        int screenWidth = context.getResources().getDimensionPixelOffset(R.dimen.product_item_img_width);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            if(item.getImageRate() > 0){
                params = new ViewGroup.LayoutParams(screenWidth, (int) (screenWidth*item.getImageRate()));
            }else {
                params = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if(item.getImageRate() > 0){
            // The int cast truncates: a width of 301 and a rate of 0.5 give 150.5, which becomes
            // 150.
            params.height = (int) (params.width*item.getImageRate());
        }else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
        }
        imageView.setLayoutParams(params);
        imageView.invalidate();
    }
}
