/*
 * Drives a tab screen that shows travel routes: a map header, the route currently in focus listed
 * day by day, and, for a logged-in user, cards for paid, edited and travelled routes, plus a paged
 * list of recommended routes. Loading starts in initQuest, which fires independent network calls
 * whose observers run on the main thread and fill their own sections. The shared fields
 * currentDspId, currentOrderId, journeyTemplateId, videoUrl and audioUrl carry the focused route
 * between the click handlers, onResume, the journey-info response and the audio call on hide or
 * pause. mPage is the only paging state and is shared by refresh, load-more and error handling.
 */
package com.belnolio.webApplication.fragment.experience;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.net.BaseRequest;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.map.delegate.BaseMapDelegate;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.VlogTemplateListActivity;
import com.belnolio.webApplication.adapter.experience.ExperienceDSPListAdapter;
import com.belnolio.webApplication.adapter.experience.ExperienceMinePaidListAdapter;
import com.belnolio.webApplication.adapter.experience.ExperienceRecommendListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.DSPBean;
import com.belnolio.webApplication.net.bean.DayTripListBean;
import com.belnolio.webApplication.net.bean.POIInfoBean;
import com.belnolio.webApplication.net.bean.PoiPairTraffic;
import com.belnolio.webApplication.net.bean.PoiPoolListBean;
import com.belnolio.webApplication.net.bean.SpotListBean;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webview.net.bean.DspRequest;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs into the tab host by supplying a tab icon and name through getIcon and getName, and builds
 * its whole UI in onViewCreated.
 */
public class ExperienceFragment extends BaseViewPagerFragment {

    /**
     * Page size sent with every recommended-list request; the end-of-list check compares
     * accumulated rows against the server total, not against this value.
     */
    protected int mPageSize = 20;
    /**
     * Number of the last recommended page requested, 0 before the first;
     * getExperienceRecommendList pre-increments it, so the first request asks for page 1.
     */
    protected int mPage = 0;

    private RecyclerView rlMineDayDsp;
    private RecyclerView rlJingDayDsp;
    private RecyclerView rlLineRecommend;
    private SmartRefreshLayout refreshRecommendList;

    /**
     * Rebuilt on every recommended-route render, so each journey response starts from an empty
     * list rather than appending to the previous route.
     */
    private ExperienceDSPListAdapter jingListAdapter;
    private ExperienceRecommendListAdapter recommendListAdapter;

    private LinearLayoutManager rlJingDayDspLm;
    private LinearLayoutManager rlLineRecommendLm;

    private LinearLayout ll_main;

    private XUIFrameLayout xflVideo;
    private TextView txtDspEdit;
    private TextView txtDspName;
    private TextView txtJingDspName;
    private ImageView imgVideo;

    private BaseMapDelegate mMapDelegate;
    private ImageView img_expand;
    private LinearLayout llMineLine;
    private LinearLayout llJingLine;
    private LinearLayout llLineRecommend;
    private ConstraintLayout llTopMap;
    private XUILinearLayout ll_bottom_edit;

    /**
     * These start as empty strings so TextUtils.isEmpty checks work before any journey response
     * arrives; each is only overwritten by a non-empty server value.
     */
    private String audioUrl = "";
    private String videoUrl = "";
    private String journeyTemplateId = "";
    /**
     * Id of the focused route, read at click time by the experience, edit and change-route
     * handlers and sent again by initQuest.
     */
    private String currentDspId = "";
    /**
     * Only set from the pending request consumed in onResume; initQuest then sends it with the
     * journey-info request.
     */
    private String currentOrderId = "";

    private NestedScrollView nestedScrollView;
    private TextView img_change_line;

    private FrameLayout flCreateVideo;
    private TextView txtDspExperience;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_experience, container, false);
    }

    /**
     * Looks up the views, wires click handlers that read the shared fields when clicked, sizes and
     * attaches the map, then builds the recommended list before the first round of requests.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.setStatusBarLightMode(getActivity());
        nestedScrollView = mRootView.findViewById(R.id.nestedScrollView);
        ll_main = mRootView.findViewById(R.id.ll_main);
        ll_bottom_edit = mRootView.findViewById(R.id.ll_bottom_edit);
        img_expand = mRootView.findViewById(R.id.img_expand);

        txtDspEdit = mRootView.findViewById(R.id.txt_dsp_edit);
        txtDspExperience = mRootView.findViewById(R.id.txt_dsp_experience);

        llMineLine = mRootView.findViewById(R.id.ll_mine_line);
        txtDspName = mRootView.findViewById(R.id.txt_dsp_name);
        xflVideo = mRootView.findViewById(R.id.xfl_video);
        imgVideo = mRootView.findViewById(R.id.img_video);

        rlMineDayDsp = mRootView.findViewById(R.id.rl_mine_day_dsp);

        llJingLine = mRootView.findViewById(R.id.ll_jing_line);
        img_change_line = mRootView.findViewById(R.id.img_change_line);
        txtJingDspName = mRootView.findViewById(R.id.txt_jing_dsp_name);
        rlJingDayDsp = mRootView.findViewById(R.id.rl_recommend_day_dsp);
        flCreateVideo = mRootView.findViewById(R.id.fl_create_video);

        // Both web pages are built from currentDspId as it is when tapped, so they follow
        // whichever route the last journey response selected.
        txtDspExperience.setOnClickListener(v -> {
            WebViewFragment.startWebFragmentInActivity(requireContext(), Constants.getDspExperienceH5Url(currentDspId));
        });

        txtDspEdit.setOnClickListener(v -> {
            WebViewFragment.startWebFragmentInActivity(requireContext(), Constants.editDspExperienceH5Url(currentDspId));
        });

        // Passes the template id from the last journey response; it stays an empty string if no
        // response has supplied one.
        flCreateVideo.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VlogTemplateListActivity.class);
            intent.putExtra("journeyTemplateId", journeyTemplateId);
            startActivity(intent);
        });

        // The tap does nothing until a journey response has stored a non-empty video address.
        xflVideo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(videoUrl)) {
                MediaStoreUtils.playVideo(requireContext(), videoUrl, 0);
            }
        });

        // Sends the focused id as the uninterested id, not as dspId, so the server is asked for a
        // route other than the current one; the response then replaces the focused route.
        img_change_line.setOnClickListener(v -> {
            getExperienceDspJourneyInfo("", currentDspId, "");
        });
        llTopMap = (ConstraintLayout) mRootView.findViewById(R.id.ll_top_map);
        ViewGroup.LayoutParams layoutParams2 = llTopMap.getLayoutParams();
        // Map header starts at 35% of screen height, truncated to int; on a 2400 px screen that is
        // 840 px.
        layoutParams2.height = (int) (SizeUtil.getPhoneHeightPixels(requireContext()) * 0.35);
        llTopMap.setLayoutParams(layoutParams2);

        // The map is hosted in exp_map_container; the click callback is deliberately empty, and
        // the delegate is registered with the delegate manager only when one exists.
        mMapDelegate = new BaseMapDelegate(getActivity(), R.id.exp_map_container);
        mMapDelegate.attachView(view, v -> {
            //no operate
        });
        if (getDelegateManager() != null) {
            getDelegateManager().addDelegate(mMapDelegate);
        }

        img_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isBigMap toggles between two heights; flipping the arrow's Y scale mirrors it so
                // its direction shows which state is active.
                if (!isBigMap) {
                    isBigMap = true;
                    img_expand.setScaleY(-1f);
                    ViewGroup.LayoutParams layoutParams2 = llTopMap.getLayoutParams();
                    // Integer math multiplies before dividing, so 2400 px gives 4800 / 3 = 1600 px
                    // rather than losing precision.
                    layoutParams2.height = SizeUtil.getPhoneHeightPixels(requireContext()) * 2 / 3;
                    llTopMap.setLayoutParams(layoutParams2);
                } else {
                    img_expand.setScaleY(1f);
                    isBigMap = false;
                    ViewGroup.LayoutParams layoutParams2 = llTopMap.getLayoutParams();
                    layoutParams2.height = (int) (SizeUtil.getPhoneHeightPixels(requireContext()) * 0.35);
                    llTopMap.setLayoutParams(layoutParams2);
                }

            }
        });
        // initRecommend must run first because initQuest's recommended-list response uses
        // refreshRecommendList and recommendListAdapter, which are only assigned there.
        initRecommend();

        initQuest();

    }

    /**
     * Map header size state for the expand button; false means the 35% height.
     */
    private boolean isBigMap = false;

    /**
     * Another screen can leave a serialized DspRequest in shared preferences; on return it is
     * consumed here and the screen reloads focused on that order and route.
     */
    @Override
    public void onResume() {
        super.onResume();
        String dsp = SPUtils.getInstance().getStringValue(requireContext(), "refreshDSP", "OpenDsp", "");
        if (!TextUtils.isEmpty(dsp)) {
            // Clears the stored value before parsing, so the request is applied only once even if
            // this fragment resumes again.
            SPUtils.getInstance().setStringValue(requireContext(), "refreshDSP", "OpenDsp", "");
            DspRequest bean = JsonUtil.fromJson(dsp, new TypeToken<DspRequest>() {
            }.getType());
            // Both ids are replaced, including with empty values, so a request without an order id
            // also drops any earlier order id.
            currentOrderId = bean.getOrderId();
            currentDspId = bean.getDspId();
            initQuest();
        }
    }

    /**
     * Full reload, used on first view, on pull-to-refresh and after a pending request from
     * onResume.
     */
    private void initQuest() {
        getExperienceDspJourneyInfo(currentDspId, "", currentOrderId);
        // The personal sections and the video-button check are requested only with a non-empty
        // token; without one those sections keep whatever state they already had.
        if (!TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken())) {
            getExperiencePaidList();
            getExperienceEditedList();
            getExperienceMineTracksList();
            checkWhiteList();
        }
        // Resetting to 0 means the next request pre-increments to page 1, and a page-1 response
        // replaces the adapter contents instead of appending.
        mPage = 0;
        getExperienceRecommendList();
    }

    /**
     * Renders a type-1 journey in the first route block and hides the recommended block; a null
     * bean only hides this block.
     */
    private void initTopDsp(DSPBean dspBean) {
        if (dspBean == null) {
            llMineLine.setVisibility(View.GONE);
            return;
        }
        llMineLine.setVisibility(View.VISIBLE);
        llJingLine.setVisibility(View.GONE);
        txtDspName.setText(dspBean.getDspName());

        // Vertical scrolling is turned off together with nested scrolling so the list lays out all
        // rows and the outer NestedScrollView does the scrolling.
        LinearLayoutManager rlMineDayDspLm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlMineDayDsp.setNestedScrollingEnabled(false);
        rlMineDayDsp.setLayoutManager(rlMineDayDspLm);
        // A fresh adapter per render means rows from a previous route are never mixed in.
        ExperienceDSPListAdapter dspListAdapter = new ExperienceDSPListAdapter(this,1);
        rlMineDayDsp.setAdapter(dspListAdapter);

        List<PoiPairTraffic> poiPairTraffic = dspBean.getPoiPairTraffic();
        // Flattens day, spot, pool and POI levels into one ordered list. For example day 1 with
        // pools [A, B] and [C] and day 2 with pool [D] gives A, B, C marked day 1 and D marked day
        // 2.
        if (dspBean.getDayTripList() != null && dspBean.getDayTripList().size() > 0) {
            List<POIInfoBean> poiInfoBeans = new ArrayList<>();
            for (int i = 0; i < dspBean.getDayTripList().size(); i++) {
                DayTripListBean dayTripListBean = dspBean.getDayTripList().get(i);
                int dayNum = dayTripListBean.getDayNum();
                for (int j = 0; j < dayTripListBean.getDayDetail().size(); j++) {
                    SpotListBean spotListBean = dayTripListBean.getDayDetail().get(j);
                    for (int k = 0; k < spotListBean.getListPoiPool().size(); k++) {
                        PoiPoolListBean poiPoolListBean = spotListBean.getListPoiPool().get(k);
                        for (int l = 0; l < poiPoolListBean.getPoiList().size(); l++) {
                            POIInfoBean poiInfoBean = poiPoolListBean.getPoiList().get(l);
                            // Stamps the day onto each POI object from the response itself, so the
                            // adapter can group rows by day without the nesting.
                            poiInfoBean.setDayNum(dayNum);
                        }
                        poiInfoBeans.addAll(poiPoolListBean.getPoiList());
                    }
                }
            }
            dspListAdapter.setPoiPairTrafficList(poiPairTraffic);
            dspListAdapter.getData().addAll(poiInfoBeans);

            // The route is drawn only when both day trips and coordinates are present; otherwise
            // the map keeps any route drawn earlier.
            if (dspBean.getListCoordinate() != null && dspBean.getListCoordinate().size() > 0) {
                mMapDelegate.getMapManager().showRouteAnimation(dspBean.getListCoordinate(), false);
            }
        }
    }


    /**
     * Same flattening and map drawing as initTopDsp, but for any journey whose type is not 1: it
     * fills the second block, hides the first, and keeps its adapter in jingListAdapter.
     */
    private void initTopRecommendDsp(DSPBean dspBean) {
        if (dspBean == null) {
            llJingLine.setVisibility(View.GONE);
            return;
        }
        llMineLine.setVisibility(View.GONE);
        llJingLine.setVisibility(View.VISIBLE);
        txtJingDspName.setText(dspBean.getDspName());

        rlJingDayDspLm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlJingDayDsp.setNestedScrollingEnabled(false);
        rlJingDayDsp.setLayoutManager(rlJingDayDspLm);
        // The second constructor argument is 2 here versus 1 in initTopDsp, the only difference in
        // how the two blocks build their adapters.
        jingListAdapter = new ExperienceDSPListAdapter(this,2);
        rlJingDayDsp.setAdapter(jingListAdapter);
        List<PoiPairTraffic> poiPairTraffic = dspBean.getPoiPairTraffic();
        if (dspBean.getDayTripList() != null && dspBean.getDayTripList().size() > 0) {
            List<POIInfoBean> poiInfoBeans = new ArrayList<>();
            for (int i = 0; i < dspBean.getDayTripList().size(); i++) {
                DayTripListBean dayTripListBean = dspBean.getDayTripList().get(i);
                int dayNum = dayTripListBean.getDayNum();
                for (int j = 0; j < dayTripListBean.getDayDetail().size(); j++) {
                    SpotListBean spotListBean = dayTripListBean.getDayDetail().get(j);
                    for (int k = 0; k < spotListBean.getListPoiPool().size(); k++) {
                        PoiPoolListBean poiPoolListBean = spotListBean.getListPoiPool().get(k);
                        for (int l = 0; l < poiPoolListBean.getPoiList().size(); l++) {
                            POIInfoBean poiInfoBean = poiPoolListBean.getPoiList().get(l);
                            poiInfoBean.setDayNum(dayNum);
                        }
                        poiInfoBeans.addAll(poiPoolListBean.getPoiList());
                    }
                }
            }
            jingListAdapter.setPoiPairTrafficList(poiPairTraffic);
            jingListAdapter.getData().addAll(poiInfoBeans);

            if (dspBean.getListCoordinate() != null && dspBean.getListCoordinate().size() > 0) {
                mMapDelegate.getMapManager().showRouteAnimation(dspBean.getListCoordinate(), false);
            }
        }
    }

    /**
     * Shows the paid-route section for a non-empty list and hides it for null or empty; callers
     * pass null for both cases.
     */
    private void initPaidDsp(List<DSPBean> list) {
        LinearLayout ll_has_pay = mRootView.findViewById(R.id.ll_has_pay);
        if (list != null && list.size() > 0) {
            ll_has_pay.setVisibility(View.VISIBLE);
            RecyclerView rl_exp_has_pay = mRootView.findViewById(R.id.rl_exp_has_pay);
            rl_exp_has_pay.setLayoutManager(new LinearLayoutManager(getContext()));
            ExperienceMinePaidListAdapter adapter = new ExperienceMinePaidListAdapter(this);
            adapter.setOnItemClickListener((itemView, bean, position) -> {
                // Selecting a paid item reloads the focused route by order id alone, leaving the
                // route ids empty.
                getExperienceDspJourneyInfo("", "", bean.getOrderId());
            });
            rl_exp_has_pay.setAdapter(adapter);
            adapter.getData().addAll(list);
        } else {
            ll_has_pay.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the first edited route as a summary card; hasMore controls the more label. Text fields
     * with empty values are left as they were, except the title and description, which are set to
     * empty strings.
     */
    private void initEdited(DSPBean dspBean, boolean hasMore) {
        LinearLayout ll_has_edit = mRootView.findViewById(R.id.ll_has_edit);
        if (dspBean != null) {
            ll_has_edit.setVisibility(View.VISIBLE);
            TextView txt_edit_more = mRootView.findViewById(R.id.txt_edit_more);
            // hasMore is true only when the two-item request returned a second record.
            txt_edit_more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            // The whole card, not only the more label, opens the journey management web page.
            ll_has_edit.setOnClickListener(v -> {
                WebViewFragment.startWebFragmentInActivity(requireContext(), "https://hybrid-app.travel.example/#/packageExp/pages/journeyMan/index");
            });
            ImageView img_has_edit = mRootView.findViewById(R.id.img_has_edit);
            if (!TextUtils.isEmpty(dspBean.getCoverUrl())) {
                GlideUtil.load(requireContext(), dspBean.getCoverUrl(), img_has_edit);
            }

            TextView txt_edit_distance = mRootView.findViewById(R.id.txt_edit_distance);
            if (!TextUtils.isEmpty(dspBean.getDistance())) {
                txt_edit_distance.setText("总路程: " + dspBean.getDistance());
            }

            ((TextView) mRootView.findViewById(R.id.txt_has_edit_title)).setText(TextUtils.isEmpty(dspBean.getDspName()) ? "" : dspBean.getDspName());
            ((TextView) mRootView.findViewById(R.id.txt_has_edit_desc)).setText(!TextUtils.isEmpty(dspBean.getPoiStatistics()) ? dspBean.getPoiStatistics() : "");
            TextView txt_has_edit_days = mRootView.findViewById(R.id.txt_has_edit_days);
            // Days are shown with a leading separator and a suffix, for example 3 becomes the
            // separator, 3 and the day suffix.
            if (!TextUtils.isEmpty(dspBean.getDays())) {
                txt_has_edit_days.setText("| " + dspBean.getDays() + "天行程");
            }

        } else {
            ll_has_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first travelled route as a card; every text field is set, using an empty string
     * when the server value is empty, and a null bean hides the section.
     */
    private void initMineTracks(DSPBean dspBean, boolean hasMore) {
        LinearLayout ll_mine_history = mRootView.findViewById(R.id.ll_mine_history);
        if (dspBean != null) {
            ll_mine_history.setVisibility(View.VISIBLE);
            TextView txt_history_more = mRootView.findViewById(R.id.txt_history_more);
            ImageView img_history = mRootView.findViewById(R.id.img_history);
            TextView txt_history_date = mRootView.findViewById(R.id.txt_history_date);
            TextView txt_history_start = mRootView.findViewById(R.id.txt_history_start);
            TextView txt_history_end = mRootView.findViewById(R.id.txt_history_end);
            TextView txt_history_days = mRootView.findViewById(R.id.txt_history_days);
            TextView txt_history_distance = mRootView.findViewById(R.id.txt_history_distance);
            TextView txt_history_desc = mRootView.findViewById(R.id.txt_history_desc);

            txt_history_more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            txt_history_more.setOnClickListener(v -> {
                WebViewFragment.startWebFragmentInActivity(requireContext(), "https://hybrid-app.travel.example/#/packageExp/pages/footprint/index");
            });
            // When the cover address is empty a fixed placeholder image address is loaded instead,
            // so the image never keeps an old picture.
            GlideUtil.load(requireContext(), TextUtils.isEmpty(dspBean.getCoverUrl()) ? "https://dummyimage.com/670x160" : dspBean.getCoverUrl(), img_history);

            txt_history_date.setText("出发日期: " + (TextUtils.isEmpty(dspBean.getStartDate()) ? "" : dspBean.getStartDate()));
            txt_history_start.setText(TextUtils.isEmpty(dspBean.getStartAddress()) ? "" : dspBean.getStartAddress());
            txt_history_end.setText(TextUtils.isEmpty(dspBean.getEndAddress()) ? "" : dspBean.getEndAddress());
            txt_history_days.setText(TextUtils.isEmpty(dspBean.getDays()) ? "" : dspBean.getDays());
            txt_history_distance.setText(TextUtils.isEmpty(dspBean.getDistance()) ? "" : dspBean.getDistance());
            txt_history_desc.setText(!TextUtils.isEmpty(dspBean.getPoiStatistics()) ? dspBean.getPoiStatistics() : "");

        } else {
            ll_mine_history.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the recommended list once; later responses only refresh or extend
     * recommendListAdapter.
     */
    private void initRecommend() {
        llLineRecommend = mRootView.findViewById(R.id.ll_line_recommend);

        refreshRecommendList = mRootView.findViewById(R.id.refresh_recommend_list);
        refreshRecommendList.setNestedScrollingEnabled(true);
        // Load-more requests the next page because getExperienceRecommendList increments mPage
        // itself.
        refreshRecommendList.setOnLoadMoreListener(refreshLayout -> {
            getExperienceRecommendList();
        });
        // Pull-to-refresh reloads every section, not only this list, and initQuest resets paging
        // to page 1.
        refreshRecommendList.setOnRefreshListener(refreshLayout -> initQuest());

        rlLineRecommend = mRootView.findViewById(R.id.rl_line_recommend);

        rlLineRecommendLm = new LinearLayoutManager(getContext());
        rlLineRecommend.setLayoutManager(rlLineRecommendLm);
        recommendListAdapter = new ExperienceRecommendListAdapter(this);
        rlLineRecommend.setAdapter(recommendListAdapter);
        // Tapping a recommendation focuses that route by dspId; the response then replaces the
        // route block and scrolls to the top.
        recommendListAdapter.setOnItemClickListener((itemView, bean, position) -> {
            getExperienceDspJourneyInfo(bean.getDspId(), "", "");
        });
    }


    /**
     * Passes the unselected and selected drawables to genIcon for the tab.
     */
    @Override
    public Drawable getIcon() {
        return genIcon(R.drawable.ic_home_tab_trip_un_select, R.drawable.ic_home_tab_trip_select);
    }

    /**
     * Only non-empty arguments are set on the request, so callers choose the lookup by which of
     * route id, uninterested id or order id they fill.
     */
    private void getExperienceDspJourneyInfo(String dspId, String uninterestedDspId, String orderId) {
        LogUtil.i("getExperienceDspJourneyInfo:", dspId);
        BaseRequest baseRequest = new BaseRequest();
        if (!TextUtils.isEmpty(dspId)) {
            baseRequest.setDspId(dspId);
        }
        if (!TextUtils.isEmpty(uninterestedDspId)) {
            baseRequest.setUninterestedDspId(uninterestedDspId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            baseRequest.setOrderId(orderId);
        }
        // With no server instance the request is silently skipped and the screen keeps its current
        // route.
        if (HttpServerHolder.getInstance().getServer() == null) {
            return;
        }
        HttpServerHolder.getInstance().getServer()
                .getExperienceDspJourneyInfo(baseRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<DSPBean>(getContext()) {
                    @Override
                    public void handleResponseData(DSPBean tripDetailBean) {
                        if (tripDetailBean == null) {
                            return;
                        }
                        // Scrolls to the top so the newly focused route block is in view.
                        nestedScrollView.scrollTo(0, 0);
                        // Each shared value is only replaced when the response supplies one, so a
                        // response without audio keeps the previous audio address.
                        if (!TextUtils.isEmpty(tripDetailBean.getAudioUrl())) {
                            audioUrl = tripDetailBean.getAudioUrl();
                        }
                        if (!TextUtils.isEmpty(tripDetailBean.getJourneyTemplateId())) {
                            journeyTemplateId = tripDetailBean.getJourneyTemplateId();
                        }
                        if (!TextUtils.isEmpty(tripDetailBean.getDspId())) {
                            currentDspId = tripDetailBean.getDspId();
                        }
                        // The video tile appears only when the response has a video with an
                        // address; its thumbnail is loaded from that address.
                        if (tripDetailBean.getVideo() != null && !TextUtils.isEmpty(tripDetailBean.getVideo().getVideoUrl())) {
                            videoUrl = tripDetailBean.getVideo().getVideoUrl();
                            xflVideo.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tripDetailBean.getVideo().getVideoUrl())) {
                                GlideUtil.load(requireContext(), tripDetailBean.getVideo().getVideoUrl(), imgVideo);
                            } else if (!TextUtils.isEmpty(tripDetailBean.getCoverUrl())) {
                                GlideUtil.load(requireContext(), tripDetailBean.getCoverUrl(), imgVideo);
                            }
                        } else {
                            xflVideo.setVisibility(View.GONE);
                        }

                        // Type 1 fills the first block and hides the bottom edit bar; any other
                        // type fills the recommended block and shows the edit bar.
                        if (tripDetailBean.getType() == 1) {
                            initTopDsp(tripDetailBean);
                            ll_bottom_edit.setVisibility(View.GONE);
                        } else {
                            initTopRecommendDsp(tripDetailBean);
                            ll_bottom_edit.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getExperienceRecommendList() {
        // Pre-increments mPage, so the value seen by the response is the page just requested.
        HttpServerHolder.getInstance().getServer()
                .getExperienceRecommendList(mPageSize, ++mPage, new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<DSPBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<DSPBean> dspBean) {
                        // Ends the refresh spinner on every successful response, whether it was a
                        // refresh or a load-more.
                        refreshRecommendList.finishRefresh();
                        if (dspBean != null) {
                            List<DSPBean> records = dspBean.getRecords();
                            if (records != null) {
                                // Page 1 replaces the list and later pages append, so a refresh
                                // after several loads never duplicates rows.
                                if (mPage == 1) {
                                    recommendListAdapter.refresh(records);
                                } else {
                                    recommendListAdapter.loadMore(records);
                                }
                                // Stops paging once the adapter holds at least total rows. With
                                // total 45 and page size 20, pages 1 and 2 give 20 and 40 rows and
                                // allow more, and page 3 gives 45 and ends paging.
                                int total = dspBean.getTotal();
                                if (recommendListAdapter.getData() != null &&
                                        recommendListAdapter.getData().size() >= total) {
                                    refreshRecommendList.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshRecommendList.finishLoadMore(true);
                                }
                            } else {
                                refreshRecommendList.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshRecommendList.finishLoadMore(false);
                        }
                        // The section is hidden whenever the adapter is empty after the update,
                        // including after a failed or empty first page.
                        if (recommendListAdapter.getData() != null && recommendListAdapter.getData().size() > 0) {
                            llLineRecommend.setVisibility(View.VISIBLE);
                        } else {
                            llLineRecommend.setVisibility(View.GONE);
                        }
                    }

                    // Stops the refresh and load-more indicators on failure as well, and steps the
                    // page counter back so the same page is requested again. Error handling is
                    // otherwise left to the base observer.
                    @Override
                    public boolean handleError(Throwable t) {
                        mPage--;
                        refreshRecommendList.finishRefresh();
                        refreshRecommendList.finishLoadMore(false);
                        return super.handleError(t);
                    }
                });
    }

    private void checkWhiteList() {
        HttpServerHolder.getInstance().getServer()
                .checkWhiteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getContext(), false) {
                    @Override
                    public void handleResponseData(Boolean result) {
                        // Shows the create-video button only for an explicit true; false or null
                        // hide it.
                        flCreateVideo.setVisibility(Boolean.TRUE.equals(result) ? View.VISIBLE : View.GONE);
                    }

                    // A failed check also hides the button after the base observer has handled the
                    // error.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        flCreateVideo.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Requests two records of page 1: the first is shown and the presence of a second sets
     * hasMore; null or empty results hide the section.
     */
    private void getExperienceMineTracksList() {
        HttpServerHolder.getInstance().getServer()
                .getExperienceTracksList(2, 1, new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<DSPBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<DSPBean> dspBean) {
                        if (dspBean != null) {
                            List<DSPBean> records = dspBean.getRecords();
                            if (records != null && records.size() > 0) {
                                initMineTracks(records.get(0), records.size() > 1);
                            } else {
                                initMineTracks(null, false);
                            }
                        } else {
                            initMineTracks(null, false);
                        }
                    }
                });
    }


    /**
     * Same two-record pattern as the travelled routes: the first record feeds the card and a
     * second one turns on the more label.
     */
    private void getExperienceEditedList() {
        HttpServerHolder.getInstance().getServer()
                .getExperienceEditedList(2, 1, new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<DSPBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<DSPBean> dspBean) {
                        if (dspBean != null) {
                            List<DSPBean> records = dspBean.getRecords();
                            if (records != null && records.size() > 0) {
                                initEdited(records.get(0), records.size() > 1);
                            } else {
                                initEdited(null, false);
                            }
                        } else {
                            initEdited(null, false);
                        }
                    }
                });
    }


    /**
     * Fetches up to 100 paid routes in one page; there is no paging for this list.
     */
    private void getExperiencePaidList() {
        HttpServerHolder.getInstance().getServer()
                .getExperiencePaidList(100, 1, new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<DSPBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<DSPBean> dspBean) {
                        if (dspBean != null) {
                            List<DSPBean> records = dspBean.getRecords();
                            if (records != null && records.size() > 0) {
                                initPaidDsp(records);
                            } else {
                                initPaidDsp(null);
                            }
                        } else {
                            initPaidDsp(null);
                        }
                    }
                });
    }

    /**
     * Releases the map delegate together with the view, since the delegate was attached to that
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapDelegate != null) {
            mMapDelegate.onDestroy();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapDelegate != null) {
            mMapDelegate.onDestroy();
        }

        getLifecycle().getCurrentState();

    }

    /**
     * Hiding the tab calls playMusic with the current audio address; showing it posts a
     * HOME_BG_EXPIRED event with 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        getLifecycle().getCurrentState();

        if (hidden) {
            MediaStoreUtils.playMusic(getActivity(), 3, audioUrl, false);
        } else {
            EventMassage.sendEvent(new EventBusBean(EventCode.HOME_BG_EXPIRED, 0));
        }
    }

    /**
     * Leaving the screen makes the same playMusic call as hiding the tab, so both paths treat the
     * route audio alike.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaStoreUtils.playMusic(getActivity(), 3, audioUrl, false);
    }

    /**
     * Tab label used by the view pager host.
     */
    @Override
    public String getName() {
        return "体验";
    }
}
