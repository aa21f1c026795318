/*
 * Binds recommendation items in a banner list to one of three layouts chosen by the item's type
 * string, and wires each cell's click to an optional external listener followed by in-app
 * navigation. getItemViewType and bindData use the same type test, so the inflated layout and the
 * binding branch agree. Product items and every other type open an H5 page in a web fragment built
 * from the item's fields. DSP items put their id into a request, serialize it to JSON and start
 * the home activity with it.
 */
package com.tencent.liteav.superplayer.adapter;

import android.view.View;

import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.webview.net.bean.DspRequest;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ProductBannerAdapter<T extends VideoListResponse.IRecommend> extends BaseRecyclerAdapter<T> {
    
    /**
     * Fired before the adapter's own navigation, with the clicked view, the item and the position
     * it was bound at.
     */
    public interface OnItemClickListener<T> {
        void onProductBannerItemClick(View view, T data, int position);
    }
    
    /**
     * View type ids shared by getItemViewType and getItemLayoutId, so each type maps to its own
     * item layout.
     */
    private static final int VIEW_TYPE_PRODUCT = 0; //商品详情页
    private static final int VIEW_TYPE_DSP = 1; //DSP详情页
    private static final int VIEW_TYPE_POI = 2; //POI详情页

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_PRODUCT) {
            return R.layout.item_banner_product;
        } else if (VIEW_TYPE_DSP == viewType) {
            return R.layout.item_banner_dsp;
        }
        // Any view type other than product or DSP falls back to the POI layout.
        return R.layout.item_banner_poi;
    }

    /**
     * Optional; when null, a click only triggers navigation.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        VideoListResponse.IRecommend data = getItem(position);
        // The constants are the receivers of equals, so a null type is safe here and falls through
        // to the POI type.
        if (VideoListResponse.PRODUCT_TYPE_PRODUCT.equals(data.getType())) {
            return VIEW_TYPE_PRODUCT;
        } else if (VideoListResponse.PRODUCT_TYPE_DSP.equals(data.getType())) {
            return VIEW_TYPE_DSP;
        }
        return VIEW_TYPE_POI;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int i, T data) {
        // The branches mirror getItemViewType, so each one writes only to view ids present in the
        // layout inflated for that type.
        if (VideoListResponse.PRODUCT_TYPE_PRODUCT.equals(data.getType())) {
            holder.text(R.id.tv_item_product_name, data.getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (null != clickListener) {
                    // The position passed is the one captured when the cell was bound, not one
                    // looked up at click time.
                    clickListener.onProductBannerItemClick(v, data, i);
                }
                // Requires that items of the product type be RecommendProduct instances; any other
                // class throws ClassCastException on click.
                VideoListResponse.RecommendProduct product = (VideoListResponse.RecommendProduct) data;
                WebViewFragment.startWebFragmentInActivity(
                        holder.getContext(),
                        Constants.getProductH5Url(
                                product.getId(),
                                product.getProductType(),
                                product.getPoiId(),
                                product.getPoiType(),
                                product.getSupplierProductId()
                        )
                );
            });
        } else if (VideoListResponse.PRODUCT_TYPE_DSP.equals(data.getType())) {
            holder.text(R.id.tv_item_dsp_name, data.getTitle());
            RadiusImageView imgCover = (RadiusImageView) holder.getImageView(R.id.iv_item_dsp_cover);
            // Only DSP cells load a cover image; the other two layouts show just the title.
            GlideUtil.load(holder.getContext(), data.getCoverUrl(), imgCover);
            holder.itemView.setOnClickListener(v -> {
                if (null != clickListener) {
                    clickListener.onProductBannerItemClick(v, data, i);
                }
                DspRequest dspRequest = new DspRequest();
                // Only the item id goes into the request; it is sent to the home activity as a
                // JSON string along with the constant 2.
                dspRequest.setDspId(data.getId());
                ActivityUtil.startHomeActivity(holder.itemView.getContext(), JsonUtil.toJson(dspRequest), 2);
            });
        } else {
            holder.text(R.id.tv_item_poi_name, data.getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (null != clickListener) {
                    clickListener.onProductBannerItemClick(v, data, i);
                }
                // The fallback branch also receives items of unrecognized type, and all of them
                // must be RecommendPOI instances for this cast to succeed.
                VideoListResponse.RecommendPOI poi = (VideoListResponse.RecommendPOI) data;
                WebViewFragment.startWebFragmentInActivity(
                        holder.getContext(),
                        Constants.getPoiH5Url(
                                poi.getId(),
                                poi.getPoiType()
                        )
                );
            });
        }
    }
}
