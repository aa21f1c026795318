/*
 * Binds the itinerary's POI rows, each with a day header, a description line, cover art, an
 * optional traffic leg and an optional audio player. The row's position links three things: the
 * previous item decides whether a day header shows, the traffic list supplies that row's leg, and
 * the audio click handler rewrites the playing flags of every item. Because audio playback is
 * started or switched from inside bindData, each full rebind after a click sends a playback call
 * for every bound audio row.
 */
package com.belnolio.webApplication.adapter.experience;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.utils.DateUtils;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.NumberUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.POIInfoBean;
import com.belnolio.webApplication.net.bean.PoiPairTraffic;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程POI列表
 */
public class ExperienceJingDspListAdapter extends BaseRecyclerAdapter<POIInfoBean> {

    private Fragment fragment;

    /**
     * The traffic entries are matched to rows by index. Rows at or beyond the list's size, or
     * every row when the setter passes null, hide the distance bar and the dot.
     */
    private List<PoiPairTraffic> poiPairTrafficList=new ArrayList<>();

    public void setPoiPairTrafficList(List<PoiPairTraffic> poiPairTrafficList) {
        this.poiPairTrafficList = poiPairTrafficList;
    }

    public ExperienceJingDspListAdapter(Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_dsp_line;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, POIInfoBean item) {
        ImageView imgDot = holder.getImageView(R.id.img_dot);
        TextView tvDays = holder.getTextView(R.id.txt_days);
        ImageView imgPoi = holder.getImageView(R.id.img_poi);
        TextView tvPoiTitle = holder.getTextView(R.id.txt_poi_title);
        TextView tvPoiOpen = holder.getTextView(R.id.txt_poi_open);
        TextView tvPoiDesc = holder.getTextView(R.id.txt_poi_desc);
        RadiusImageView imgPoiCover = (RadiusImageView) holder.getView(R.id.img_poi_cover);
        LinearLayout llPoiAudio = (LinearLayout) holder.getView(R.id.ll_poi_audio);
        ImageView imgPoiAudio = holder.getImageView(R.id.img_poi_audio);
        TextView tvPoiTime = holder.getTextView(R.id.txt_poi_time);
        LinearLayout llDistance = (LinearLayout) holder.getView(R.id.ll_distance);
        ImageView imgPoiDistance = holder.getImageView(R.id.img_poi_distance);
        TextView txtPoiDistanceDesc = holder.getTextView(R.id.txt_poi_distance_desc);
        // Tapping anywhere on the row opens the POI detail page. The audio bar has its own
        // listener, so it takes taps on that bar.
        holder.itemView.setOnClickListener(v -> {
            openWebPage(item);
        });

        // The header shows only where the day number changes from the row above, so the data must
        // already be grouped by day. For example, day numbers [1,1,2] show a header on rows 0 and
        // 2 and hide it on row 1.
        if (position == 0 || item.getDayNum()!= getData().get(position-1).getDayNum()){
            tvDays.setText("第" + NumberUtil.int2chineseNum(item.getDayNum()) + "天");
            tvDays.setVisibility(View.VISIBLE);
        }else {
            tvDays.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getIcon())) GlideUtil.load(fragment.requireContext(),item.getIcon(),imgPoi);
        tvPoiTitle.setText(item.getName());
        tvPoiOpen.setText("营业时间:"+ item.getOpenTime());
        // The separator is added only when both parts are present. Altitude alone gives "海拔: X",
        // and with a suggested time it gives "海拔: X  |  游玩: Y".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getAltitude())) {
            builder.append("海拔: " + item.getAltitude());
        }
        if (!TextUtils.isEmpty(item.getAltitude()) && !TextUtils.isEmpty(item.getSuggestTime())){
            builder.append("  |  ");
        }
        if (!TextUtils.isEmpty(item.getSuggestTime())){
            builder.append("游玩: " + item.getSuggestTime());
        }
        tvPoiDesc.setText(builder.toString());
        if (!TextUtils.isEmpty(item.getCoverUrl())){
            GlideUtil.load(fragment.requireContext(),item.getCoverUrl(),imgPoiCover);
        }
        // The size check guards the get below, and it also means a shorter traffic list leaves the
        // last rows without a leg.
        if (poiPairTrafficList!=null && poiPairTrafficList.size()>position){
            llDistance.setVisibility(View.VISIBLE);
            imgDot.setVisibility(View.VISIBLE);
            PoiPairTraffic poiPairTraffic = poiPairTrafficList.get(position);
            if (!TextUtils.isEmpty(poiPairTraffic.getIconUrl())) GlideUtil.load(fragment.requireContext(),poiPairTraffic.getIconUrl(),imgPoiDistance);
            txtPoiDistanceDesc.setText("全程"+ poiPairTraffic.getDistance() + "  预计" + poiPairTraffic.getDuration());
        }else {
            llDistance.setVisibility(View.GONE);
            imgDot.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getAudios())){
            llPoiAudio.setVisibility(View.VISIBLE);
            // The duration is read as whole seconds and scaled to milliseconds for formatting, so
            // "90" becomes 90000 ms. A non-numeric value makes parseLong throw.
            if (!TextUtils.isEmpty(item.getDuration())) tvPoiTime.setText(DateUtils.formatDurationTime(Long.parseLong(item.getDuration()) * 1000L) );

            // The item's playing flag picks both the pause or play icon and the mode passed to
            // playMusic.
            if (item.isPlayAudios()){
                imgPoiAudio.setImageResource(R.drawable.icon_poi_video_pause);
                MediaStoreUtils.playMusic(fragment.getActivity(),1,item.getAudios(),false);
            }else {
                imgPoiAudio.setImageResource(R.drawable.icon_poi_video_play);
                MediaStoreUtils.playMusic(fragment.getActivity(),3,item.getAudios(),false);
            }
            // Only the tapped row's flag flips, and every other row is forced off, so at most one
            // item is marked as playing. The full notify then rebinds all rows so their icons and
            // playback calls follow the new flags.
            llPoiAudio.setOnClickListener(v -> {
                for(int i=0;i<getData().size();i++){
                    if (i!=position){
                        getData().get(i).setPlayAudios(false);
                    }else {
                        getData().get(i).setPlayAudios(!getData().get(i).isPlayAudios());
                    }
                }
                notifyDataSetChanged();
            });
        }else {
            llPoiAudio.setVisibility(View.GONE);
        }
    }

    private void openWebPage(POIInfoBean data) {
        WebViewFragment.startWebFragmentInActivity(fragment.getActivity(), Constants.getPoiH5Url(data.getId(),data.getPoiTypeId()));
    }
}
