/*
 * Binds one row per supplier product inside a POI card: title, opening time, quantity, cover, type
 * icon and an optional usage label. Tapping a row opens the product's web page. Products that have
 * check codes show a button that opens a centered dialog built from dialog_check_order, whose
 * close icon dismisses it. The fragment passed in supplies the context for image loading and the
 * child fragment manager for the dialog, so it must be attached when rows bind and when the button
 * is tapped.
 */
package com.belnolio.webApplication.adapter.experience;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.GoodsSupplierProductBean;
import com.belnolio.webApplication.util.GlideEngine;
import com.belnolio.webApplication.view.SquareImageView;
import com.belnolio.webApplication.view.dialog.BaseDialogFragment;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.belnolio.webApplication.view.dialog.ViewHolder;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.XUIButton;

public class ExperienceGoodsListAdapter extends BaseRecyclerAdapter<GoodsSupplierProductBean> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_mine_line_goods;
    }

    private Fragment fragment;

    public ExperienceGoodsListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, GoodsSupplierProductBean item) {
        TextView txtTitle = holder.getTextView(R.id.txt_goods_title);
        TextView txtDate = holder.getTextView(R.id.txt_goods_time);
        TextView txtNum = holder.getTextView(R.id.txt_goods_num);
        TextView txtOrderCheck = holder.getTextView(R.id.txt_order_check);
        XUIButton txtLookOrder = holder.getView(R.id.txt_look_order);
        ImageView imageViewIcon = holder.getImageView(R.id.img_goods_icon);
        ImageView imgGoods = holder.getImageView(R.id.img_goods);

        txtTitle.setText(item.getSupplierProductName());
        txtDate.setText("营业时间：" + item.getOpenTime());
        // The quantity shows as "x" plus the count, so a quantity of 2 reads x2.
        txtNum.setText("x" + item.getQuantity());

        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            // The cover is loaded with center crop, while the type icon uses the plain loader; an
            // empty URL skips the load.
            GlideEngine.createGlideEngine().loadCenterCrop(fragment.requireContext(), item.getCoverUrl(), imageViewIcon);
        }
        if (!TextUtils.isEmpty(item.getTypeIconUrl())) {
            GlideUtil.load(fragment.requireContext(), item.getTypeIconUrl(), imgGoods);
        }

        // The usage label shows only when both the type code and its display name are non-empty; a
        // name alone is not enough.
        if (!TextUtils.isEmpty(item.getUsedType()) && !TextUtils.isEmpty(item.getUsedTypeName())) {
            txtOrderCheck.setVisibility(View.VISIBLE);
            txtOrderCheck.setText(item.getUsedTypeName());
        } else {
            txtOrderCheck.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The page address is built from the supplier product id, product type, and the owning
            // POI's id and type.
            WebViewFragment.startWebFragmentInActivity(holder.getContext(), Constants.getProductH5Url(item.getSupplierProductId(), item.getProductType(), item.getPoiId(), item.getPoiType(), item.getSupplierProductId()));
        });

        // The view-order button shows only when there is at least one check code. Its listener is
        // set either way, but a GONE view cannot be tapped.
        if (item.getCheckCode() != null && item.getCheckCode().size() > 0) {
            txtLookOrder.setVisibility(View.VISIBLE);
        } else {
            txtLookOrder.setVisibility(View.GONE);
        }
        // Each tap builds a new dialog with a margin of 30 and half dimming, and touching outside
        // it cancels it.
        txtLookOrder.setOnClickListener(v ->
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_check_order)
                        .setConvertListener(new BaseDialogFragment.ViewHandlerListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
                                ImageView imageViewClose = holder.getView(R.id.img_close);
                                SquareImageView imageViewQR = holder.getView(R.id.img_qrcode);
                                TextView txtTips = holder.getView(R.id.txt_tip_content);
                                // The close icon dismisses through the dialog fragment handed to
                                // convertView.
                                imageViewClose.setOnClickListener(v -> dialogFragment.dismiss());
                            }
                        })
                        .setMargin(30)
                        .setOutCancel(true)
                        .setDimAmout(0.5f)
                        .setGravity(Gravity.CENTER)
                        .show(fragment.getChildFragmentManager()));
    }

}
