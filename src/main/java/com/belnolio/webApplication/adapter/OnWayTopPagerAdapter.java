/*
 * Fills each page of an order pager from one WriteOffRespBean: header fields, a QR code, a short
 * notice list, two pop-up dialogs and a horizontal recommendation strip. bindData does all the
 * work for a page. The QR bitmap is encoded on a background thread and posted back to the main
 * thread. There it is stored as a tag on the page's QR view, and the query dialog later reads it
 * from that tag. The hide button only forwards to a listener that is looked up when the button is
 * clicked, so setHideClickListener can be called before or after binding.
 */
package com.belnolio.webApplication.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseViewPagerAdapter;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.UIHandler;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.ValueNameDict;
import com.belnolio.webApplication.net.bean.WriteOffRespBean;
import com.belnolio.webview.ui.WebViewFragment;

import java.util.List;

/**
 * Pager adapter over order beans; the Activity is kept because Glide, the dialogs and the web page
 * launcher all take it as their context.
 */
public class OnWayTopPagerAdapter extends BaseViewPagerAdapter<WriteOffRespBean> {
    /**
     * Stays null until setHideClickListener is called; while it is null, hide clicks do nothing.
     */
    private OnHideClickListener hideClickListener;
    private Activity mContext;

    public OnWayTopPagerAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }

    public OnWayTopPagerAdapter(Activity context, List<WriteOffRespBean> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    protected void bindData(View itemView, WriteOffRespBean data) {
        // With a null or empty recommendation list the bottom block is collapsed, but the
        // RecyclerView below is still given an adapter refreshed with that same list.
        if (data.getRecomList() == null || data.getRecomList().isEmpty()) {
            itemView.findViewById(R.id.rl_way_bottom).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.rl_way_bottom).setVisibility(View.VISIBLE);
        }
        ImageView iconIv = itemView.findViewById(R.id.iv_way_order_icon);
        // Glide is scoped to the activity, so the cover load follows the activity's lifecycle
        // rather than the page view's.
        Glide.with(mContext).load(data.getPcover()).into(iconIv);
        ((TextView) itemView.findViewById(R.id.tv_way_order_type)).setText(data.getOrderType().getDictValue());
        ((TextView) itemView.findViewById(R.id.tv_way_order_title)).setText(data.getPname());
        ((TextView) itemView.findViewById(R.id.tv_way_order_date)).setText(data.getUseDate());
        ((TextView) itemView.findViewById(R.id.tv_way_order_price)).setText("￥" + data.getPrice());
        ((TextView) itemView.findViewById(R.id.tv_way_order_num)).setText("x" + data.getNumber());
        // This view is captured twice: by the background encode, which fills it and sets its tag,
        // and by the query click handler, which reads that tag.
        ImageView qrIv = itemView.findViewById(R.id.iv_way_qr_code);
        // Encode the QR code off the main thread, then show it on the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The code is encoded at 200dp converted to pixels. Each page keeps its own
                // bitmap on its QR view, and the query dialog reads it from there.
                Bitmap pageQrBitmap = QRCodeEncoder.syncEncodeQRCode(data.getQrCode(), SizeUtil.dp2px(200));
                // The ImageView may only be changed on the main thread, so both the tag and the
                // bitmap are applied inside the posted runnable.
                UIHandler.get().post(new Runnable() {
                    @Override
                    public void run() {
                        // The view id doubles as the tag key; the query dialog casts the value
                        // stored under this same key back to a Bitmap.
                        qrIv.setTag(R.id.iv_way_qr_code, pageQrBitmap);
                        qrIv.setImageBitmap(pageQrBitmap);
                    }
                });
            }
        }).start();
        // The clicked button view is passed to the listener, so the receiver can tell which view
        // triggered the hide.
        itemView.findViewById(R.id.btn_way_order_hide).setOnClickListener(viewBtn -> {
            if (hideClickListener != null) {
                hideClickListener.onHideBtnClick(viewBtn);
            }
        });
        LinearLayout tipContainer = itemView.findViewById(R.id.ll_way_order_tip_container);
        List<ValueNameDict> noticeList = data.getNoticeList();
        if (noticeList != null) {
            // At most four rows are added. Rows 0 to 2 show the title and content, and row 3, if
            // present, is a dotted placeholder with its content hidden. With 6 notices, that gives
            // three full rows plus the dots. With exactly 4, the fourth notice's text is never
            // shown here. With 2, there are two full rows and no placeholder.
            for (int i = 0; i < Math.min(noticeList.size(), 4); i++) {
                // The view is inflated without a parent, so the layout params are given explicitly
                // when it is added to the container.
                View tipView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_order_tip, null);
                TextView tvTitle = tipView.findViewById(R.id.tv_item_order_tip_title);
                TextView tvContent = tipView.findViewById(R.id.tv_item_order_tip_content);
                if (i < 3) {
                    tvTitle.setText(noticeList.get(i).getDictName());
                    tvContent.setText(noticeList.get(i).getDictValue());
                } else {
                    tvTitle.setText("............................");
                    tvContent.setVisibility(View.GONE);
                }
                tipContainer.addView(tipView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // The full-list dialog has no row cap: every notice is added, each with a 21dp top margin
        // converted to pixels.
        itemView.findViewById(R.id.tv_way_order_tip_all).setOnClickListener(view -> {
            Dialog dialog = DialogUtil.showCustomDialog(mContext, R.layout.dialog_order_tip);
            LinearLayout tipContainerTmp = dialog.findViewById(R.id.ll_dialog_order_tip);
            if (noticeList != null) {
                for (int i = 0; i < noticeList.size(); i++) {
                    View tipView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_order_tip_dialog, null);
                    TextView tvTitle = tipView.findViewById(R.id.tv_item_order_tip_title);
                    TextView tvContent = tipView.findViewById(R.id.tv_item_order_tip_content);
                    tvTitle.setText(noticeList.get(i).getDictName());
                    tvContent.setText(noticeList.get(i).getDictValue());
                    LinearLayout.LayoutParams tipParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tipParam.topMargin = SizeUtil.dp2px(21);
                    tipContainerTmp.addView(tipView, tipParam);
                }
            }
            dialog.findViewById(R.id.tv_dialog_order_close).setOnClickListener(viewBtn -> {
                dialog.dismiss();
            });
            // With cancelable set, the dialog can also be closed by back or an outside tap, not
            // only by the close text.
            dialog.setCancelable(true);
        });
        // The dialog shows this page's encoded bitmap when tapped, so it stays empty until the
        // background encode has finished. The raw code text is shown under it.
        itemView.findViewById(R.id.tv_way_order_query).setOnClickListener(view -> {
            Dialog dialog = DialogUtil.showCustomDialog(mContext, R.layout.dialog_order_qr_code);
            ImageView qrIvTmp = dialog.findViewById(R.id.iv_dialog_qr_code);
            TextView tvCode = dialog.findViewById(R.id.tv_dialog_order_code);
            qrIvTmp.setImageBitmap((Bitmap) qrIv.getTag(R.id.iv_way_qr_code));
            tvCode.setText(data.getQrCode());
            dialog.findViewById(R.id.tv_dialog_order_close).setOnClickListener(viewBtn -> {
                dialog.dismiss();
            });
        });
        itemView.findViewById(R.id.tv_way_order_show_info).setOnClickListener(viewBtn -> {
            // Opens the order detail web page, whose URL is built from the order number alone.
            WebViewFragment.startWebFragmentInActivity(mContext, Constants.getOrderInfoH5Url(data.getOrderNo()));
        });
        // Each bind builds a new horizontal layout manager and a new RecommendListAdapter for this
        // page's list.
        RecyclerView recyclerView = itemView.findViewById(R.id.pager_way_commend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        RecommendListAdapter adapter = new RecommendListAdapter(mContext);
        adapter.refresh(data.getRecomList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_on_way_top_banner;
    }

    public void setHideClickListener(OnHideClickListener hideClickListener) {
        this.hideClickListener = hideClickListener;
    }

    public interface OnHideClickListener {
        void onHideBtnClick(View view);
    }

}
