/*
 * Binds the user's own POI rows, each with title, hours, suggested time, an optional video cover,
 * a nested list of goods and a navigation action. Every bind first resets the video views and then
 * fills them in, because recycled holders keep the previous row's image, badge and listener. The
 * nested list gets a fresh goods adapter on each bind, fed with the supplier products of all goods
 * groups flattened into one list. Navigation hands coordinates to the map screen as JSON, and a
 * row tap opens the POI web page.
 */
package com.belnolio.webApplication.adapter.experience;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.map.Location;
import com.belnolio.map.activity.LocationActivity;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.GoodListBean;
import com.belnolio.webApplication.net.bean.MapLatLngBean;
import com.belnolio.webApplication.net.bean.POIInfoBean;
import com.belnolio.webApplication.net.bean.VideoBean;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * POI列表
 */
public class ExperienceMinePOIListAdapter extends BaseRecyclerAdapter<POIInfoBean> {

    private Fragment fragment;

    public ExperienceMinePOIListAdapter(Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience_mine_line_poi;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, POIInfoBean item) {
        ConstraintLayout clPoiItem = (ConstraintLayout) holder.getView(R.id.cl_poi_item);
        RecyclerView rlMealHotel = (RecyclerView) holder.getView(R.id.rl_meal_hotel);
        TextView txtNavigation = holder.getTextView(R.id.txt_navigation);
        holder.getTextView(R.id.txt_poi_title).setText(item.getName());
        holder.getTextView(R.id.txt_poi_time).setText("营业时间:" + item.getOpenTime());
        holder.getTextView(R.id.txt_suggest).setText("建议游玩时间" + item.getSuggestTime());
        VideoBean video = item.getVideo();
        // With no video, the cover is cleared, the play badge hidden and the tap-to-play action removed.
        CardView cdPoiIcon = (CardView) holder.getView(R.id.cd_poi_icon);
        ImageView imgPoiIcon= holder.getImageView(R.id.img_poi_icon);
        ImageView imgPoiVideo= holder.getImageView(R.id.img_poi_video);
        // Without this reset, a row whose item has no video, or has a cover but no URL, would show
        // the last item's cover and keep its play action.
        imgPoiIcon.setImageDrawable(null);
        imgPoiVideo.setVisibility(View.GONE);
        cdPoiIcon.setOnClickListener(null);
        cdPoiIcon.setClickable(false);
        // With a video present, the cover loads only when its URL is non-empty, and the badge and
        // tap-to-play appear only when a video URL exists.
        if (video!=null){
            if (!TextUtils.isEmpty(video.getVideoCover())) GlideUtil.load(holder.getContext(),video.getVideoCover(),imgPoiIcon);
            if (!TextUtils.isEmpty(video.getVideoUrl())){
                imgPoiVideo.setVisibility(View.VISIBLE);
                cdPoiIcon.setOnClickListener(v -> {
                    //点击播放视频
                    MediaStoreUtils.playVideo(fragment.requireContext(),video.getVideoUrl());
                });
            }else {
                imgPoiVideo.setVisibility(View.GONE);
            }
        }

        // The nested list is shown only for a non-empty goods list. Its rows are the concatenated
        // supplier products: two groups holding 2 and 3 products give 5 rows.
        if (item.getGoodsList()!=null && item.getGoodsList().size()>0){
            rlMealHotel.setVisibility(View.VISIBLE);
            rlMealHotel.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            ExperienceGoodsListAdapter experienceGoodsListAdapter=new ExperienceGoodsListAdapter(fragment);
            rlMealHotel.setAdapter(experienceGoodsListAdapter);
            List goodBeans=new ArrayList<>();
            for(int i=0;i<item.getGoodsList().size();i++){
                GoodListBean goodListBean = item.getGoodsList().get(i);
                goodBeans.addAll(goodListBean.getSupplierProducts());
            }
            experienceGoodsListAdapter.getData().addAll(goodBeans);
            rlMealHotel.setAdapter(experienceGoodsListAdapter);
        }else {
            rlMealHotel.setVisibility(View.GONE);
        }

        // Coordinates are read when the tap happens, and the map screen opens only when both
        // latitude and longitude are non-empty strings. A non-numeric value makes parseDouble
        // throw.
        txtNavigation.setOnClickListener(v -> {
            MapLatLngBean latLng = item.getLatLng();
            if (!TextUtils.isEmpty(latLng.getLatitude()) && !TextUtils.isEmpty(latLng.getLongitude())){
                Location location = new Location();
                location.setName(latLng.getTitle());
                location.setLatitude(Double.parseDouble(latLng.getLatitude()));
                location.setLongitude(Double.parseDouble(latLng.getLongitude()));
                Intent locationIntent = new Intent(fragment.requireActivity(),LocationActivity.class);
                // The map screen receives the location serialized to JSON under the shared data
                // key.
                locationIntent.putExtra(Constants.INTENT_KEY_DATA, JsonUtil.toJson(location));
                fragment.requireActivity().startActivity(locationIntent);
            }
        });

        // A row tap, other than on the video card or the navigation text, opens the POI detail
        // page for this id and type.
        holder.itemView.setOnClickListener(v -> {
            openWebPage(item);
        });
    }

    private void openWebPage(POIInfoBean data) {
        WebViewFragment.startWebFragmentInActivity(fragment.getActivity(), Constants.getPoiH5Url(data.getId(),data.getPoiTypeId()));
    }
}
