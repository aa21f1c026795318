/*
 * Binds a day-by-day list of points of interest. Each row shows a day header only when its day
 * number differs from the row above, then the POI's icon, name, opening time, an altitude and
 * visit-time line, its cover, and a travel leg taken from a parallel traffic list at the same
 * index. The constructor's type picks the mode: type 1 shows a map button and a nested goods list
 * built by ExperienceGoodsListAdapter, while any other value shows an audio control. The audio
 * play state is stored on the items themselves and is toggled across the whole list. Tapping a row
 * opens the POI's web page in a WebViewFragment.
 */
package com.belnolio.webApplication.adapter.experience;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DateUtils;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.NumberUtil;
import com.belnolio.map.activity.LocationActivity;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.GoodsSupplierProductBean;
import com.belnolio.webApplication.net.bean.MapLatLngBean;
import com.belnolio.webApplication.net.bean.POIInfoBean;
import com.belnolio.webApplication.net.bean.PoiPairTraffic;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDSPListAdapter extends BaseRecyclerAdapter<POIInfoBean> {
    /**
     * Travel legs are matched to rows by index, so entry i is shown under row i. Rows past the end
     * of this list hide the distance block. The field starts empty, but the setter may store null,
     * and bindData accepts that too.
     */
    private List<PoiPairTraffic> poiPairTrafficList = new ArrayList<>();

    public ExperienceDSPListAdapter(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    /**
     * Replaces the list by reference without notifying the adapter, so rows that are already bound
     * keep their old leg until they are bound again.
     */
    public void setPoiPairTrafficList(List<PoiPairTraffic> poiPairTrafficList) {
        this.poiPairTrafficList = poiPairTrafficList;
    }

    private Fragment fragment;
    /**
     * Read on every bind and fixed by the constructor, so one adapter instance always stays in a
     * single mode.
     */
    private int type;// 1：显示导航和商品，其他：显示音频

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_dsp_line;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, POIInfoBean item) {
        // A tap on the whole row opens the POI page; the navigation and audio views set their own
        // listeners below.
        holder.itemView.setOnClickListener(v -> openWebPage(item));

        TextView txtDays = holder.getTextView(R.id.txt_days);

        // With day numbers 1, 1, 2 the header shows on row 0, is hidden on row 1 because it
        // matches row 0, and shows again on row 2. The header text is only set when it is visible.
        // This depends on the data being ordered by day.
        if (position == 0) {
            txtDays.setText("第" + NumberUtil.int2chineseNum(item.getDayNum()) + "天");
            txtDays.setVisibility(View.VISIBLE);
        } else {
            if (item.getDayNum() == getData().get(position - 1).getDayNum()) {
                txtDays.setVisibility(View.GONE);
            } else {
                txtDays.setText("第" + NumberUtil.int2chineseNum(item.getDayNum()) + "天");
                txtDays.setVisibility(View.VISIBLE);
            }
        }
        ImageView imgPoi = holder.getImageView(R.id.img_poi);
        TextView txtTitle = holder.getTextView(R.id.txt_poi_title);
        TextView txtOpen = holder.getTextView(R.id.txt_poi_open);
        TextView txtDesc = holder.getTextView(R.id.txt_poi_desc);
        RadiusImageView imgCover = holder.getView(R.id.img_poi_cover);
        // With an empty icon URL no image load is requested.
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideUtil.load(fragment.requireContext(), item.getIcon(), imgPoi);
        }
        txtTitle.setText(item.getName());
        txtOpen.setText("营业时间:" + item.getOpenTime());
        // With altitude 3000 and suggest time 2h the line reads "海拔: 3000  |  游玩: 2h". The
        // separator is added only when both parts are present, and with neither part the line is
        // empty.
        StringBuffer text = new StringBuffer();
        if (!TextUtils.isEmpty(item.getAltitude())) {
            text.append("海拔: " + item.getAltitude());
        }
        if (!TextUtils.isEmpty(item.getAltitude()) && !TextUtils.isEmpty(item.getSuggestTime())) {
            text.append("  |  ");
        }
        if (!TextUtils.isEmpty(item.getSuggestTime())) {
            text.append("游玩: " + item.getSuggestTime());
        }
        txtDesc.setText(text.toString());
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            GlideUtil.load(fragment.requireContext(), item.getCoverUrl(), imgCover);
        }

        TextView txtMap = holder.getTextView(R.id.txt_navigation);
        if (type == 1) {
            txtMap.setVisibility(View.VISIBLE);
            txtMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when either coordinate is empty. The coordinate strings must
                    // parse as doubles.
                    MapLatLngBean map = item.getLatLng();
                    if (!TextUtils.isEmpty(map.getLatitude()) && !TextUtils.isEmpty(map.getLongitude())) {
                        com.belnolio.map.Location location = new com.belnolio.map.Location();
                        location.setName(map.getTitle());
                        location.setLatitude(Double.parseDouble(map.getLatitude()));
                        location.setLongitude(Double.parseDouble(map.getLongitude()));
                        //启动地图
                        Intent intent = new Intent(fragment.requireActivity(), LocationActivity.class);
                        // The location is passed to LocationActivity as JSON under the shared data
                        // key, so the receiver must decode the same shape.
                        intent.putExtra(Constants.INTENT_KEY_DATA, JsonUtil.toJson(location));
                        fragment.requireActivity().startActivity(intent);
                    }
                }
            });
        } else {
            txtMap.setVisibility(View.GONE);
        }

        RecyclerView recyclerViewPoi = holder.getView(R.id.rl_poi_goods);
        // Goods show only in mode 1 and only when the POI has goods. A fresh nested adapter is
        // created on every bind, so the nested list never carries products from a previously bound
        // item.
        if (type == 1 && item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            recyclerViewPoi.setVisibility(View.VISIBLE);
            recyclerViewPoi.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            ExperienceGoodsListAdapter adapter = new ExperienceGoodsListAdapter(fragment);
            recyclerViewPoi.setAdapter(adapter);

            // Flattens each goods group's supplier products into one list, keeping group order,
            // because the nested adapter shows one product per row.
            List<GoodsSupplierProductBean> goodsSupplierProductBeans = new ArrayList<>();
            for (int i = 0; i < item.getGoodsList().size(); i++) {
                goodsSupplierProductBeans.addAll(item.getGoodsList().get(i).getSupplierProducts());
            }
            adapter.getData().addAll(goodsSupplierProductBeans);
            recyclerViewPoi.setAdapter(adapter);
        } else {
            recyclerViewPoi.setVisibility(View.GONE);
        }


        LinearLayout layoutAudio = holder.getView(R.id.ll_poi_audio);
        ImageView imgPlay = holder.getImageView(R.id.img_poi_audio);
        TextView txtPoiTime = holder.getTextView(R.id.txt_poi_time);
        // The audio control appears only outside mode 1 and only when the POI has an audio source.
        if (type != 1 && !TextUtils.isEmpty(item.getAudios())) {
            layoutAudio.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDuration())) {
                // The duration is read as seconds, so "90" becomes 90000 ms before it is
                // formatted.
                txtPoiTime.setText(DateUtils.formatDurationTime(1000 * Long.parseLong(item.getDuration())));
            }
            // The icon follows the item's own play flag, which survives view recycling because it
            // lives on the data, not the view.
            if (item.isPlayAudios()) {
                imgPlay.setImageResource(R.drawable.icon_poi_audio_pause);
            } else {
                imgPlay.setImageResource(R.drawable.icon_poi_video_play);
            }
            layoutAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every item and passes each audio source to playMusic with code 3. It
                    // clears the play flag on every row except the tapped one, so afterwards at
                    // most one item is marked playing.
                    for (int i = 0; i < getData().size(); i++) {
                        MediaStoreUtils.playMusic(fragment.getActivity(), 3, getData().get(i).getAudios(), false);
                        if (i != position) {
                            getData().get(i).setPlayAudios(false);
                        }
                    }

                    // Toggles the tapped item. If it was playing, its flag is cleared and its
                    // audio is passed with code 3 again; otherwise it is marked playing and its
                    // audio is passed with code 1.
                    if (getData().get(position).isPlayAudios()) {
                        getData().get(position).setPlayAudios(false);
                        MediaStoreUtils.playMusic(fragment.getActivity(), 3, getData().get(position).getAudios(), false);
                    } else {
                        getData().get(position).setPlayAudios(true);
                        MediaStoreUtils.playMusic(fragment.getActivity(), 1, getData().get(position).getAudios(), false);
                    }
                    // Rebinds every row so that all play icons match the updated flags.
                    notifyDataSetChanged();
                }
            });

        } else {
            layoutAudio.setVisibility(View.GONE);
        }

        LinearLayout layoutDistance = holder.getView(R.id.ll_distance);
        ImageView imgDistance = holder.getImageView(R.id.img_poi_distance);
        TextView txtDistance = holder.getTextView(R.id.txt_poi_distance_desc);
        ImageView imgDot = holder.getImageView(R.id.img_dot);

        // The size check keeps a null or shorter traffic list from throwing. For example, with 3
        // legs and 4 rows, row 3 hides its distance block and dot.
        if (poiPairTrafficList != null && poiPairTrafficList.size() > position) {
            layoutDistance.setVisibility(View.VISIBLE);
            imgDot.setVisibility(View.VISIBLE);
            PoiPairTraffic traffic = poiPairTrafficList.get(position);
            if (!TextUtils.isEmpty(traffic.getIconUrl())) {
                GlideUtil.load(fragment.requireContext(), traffic.getIconUrl(), imgDistance);
            }
            // Distance and duration are shown as given, separated by two spaces.
            txtDistance.setText(traffic.getDistance() + "  " + traffic.getDuration());
        } else {
            layoutDistance.setVisibility(View.GONE);
            imgDot.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the page address from the POI id and POI type id; this local type shadows the
     * adapter's mode field and is unrelated to it.
     */
    private void openWebPage(POIInfoBean item) {
        int poiId = item.getId();
        int type = item.getPoiTypeId();
        WebViewFragment.startWebFragmentInActivity(fragment.getActivity(), Constants.getPoiH5Url(poiId, type));
    }
}
