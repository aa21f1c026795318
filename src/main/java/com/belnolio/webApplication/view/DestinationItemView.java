/*
 * Renders one section of a destination page as a hot-topic banner, three media cards (video or
 * note) or three recommended route products. setType reads the tab, shows the matching sub-layout
 * and wires the "more" and refresh controls. showHotIssue, showMedia and showLines then fill fixed
 * slots 1 to 3 from fetched data. Their click handlers log an spm click event and then open a
 * video list screen, a web page or the home activity. The route refresh control fetches new routes
 * and passes them back into showLines on the main thread.
 */
package com.belnolio.webApplication.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.DestinationIssueAdapter;
import com.belnolio.webApplication.fragment.VideoDetailsListFragment;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.DestinationMediaResponse;
import com.belnolio.webApplication.net.bean.DestinationRecommendLineResponse;
import com.belnolio.webApplication.net.bean.DestinationTabListResponse;
import com.belnolio.webApplication.net.bean.DestinationTopicResponse;
import com.belnolio.webApplication.utils.SpmUploadPage;
import com.belnolio.webApplication.utils.SpmUploadUtil;
import com.belnolio.webview.net.bean.DspRequest;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout holds three sub-layouts (issue, media, lines), and setType decides which is visible.
 * Slot fields are numbered 1 to 3 and always map to list indices 0 to 2 of the data passed to the
 * show methods.
 */
public class DestinationItemView extends LinearLayout {
    /**
     * Title row. showMedia and showLines make it visible once they have at least three items;
     * showHotIssue hides it.
     */
    private LinearLayout ll_title;
    private TextView mTitleTv;
    /**
     * Topic refresh button. showHotIssue shows it only when the subject count parses to a number
     * greater than one; no click listener is attached here.
     */
    private ShadowButton mbtnDestIssueRefresh;
    private View mIssueLayout;
    private TextView mIssueTitleTv;
    private BannerLayout mIssueBanner;
    private TextView mMoreTv;
    private View mMediaLayout;
    private RadiusImageView mMediaCoverIv1;
    private TextView mMediaTitle1;
    private ImageView mMediaPlay1;
    private RadiusImageView mMediaCoverIv2;
    private TextView mMediaTitle2;
    private ImageView mMediaPlay2;
    private RadiusImageView mMediaCoverIv3;
    private TextView mMediaTitle3;
    private ImageView mMediaPlay3;
    /**
     * Refresh control for the route tab. Only setType's route branch makes it visible and wires it
     * to a new fetch.
     */
    private TextView mRefreshTv;
    private View mLinesLayout;
    private ImageView mLinesBgIv1;
    private TextView mLinesTag1;
    private TextView mLinesTitle1;
    private TextView mLinesPriceTv1;
    private TextView mLinesPriceUnitTv1;
    private TextView mLinesMarketPriceTv1;
    private RadiusImageView mLinesCover1;
    private ImageView mLinesBgIv2;
    private TextView mLinesTag2;
    private TextView mLinesTitle2;
    private RadiusImageView mLinesCover2;
    private TextView mLinesPriceTv2;
    private TextView mLinesPriceUnitTv2;
    private TextView mLinesMarketPriceTv2;
    private ImageView mLinesBgIv3;
    private TextView mLinesTag3;
    private TextView mLinesTitle3;
    private RadiusImageView mLinesCover3;
    private TextView mLinesPriceTv3;
    private TextView mLinesPriceUnitTv3;
    private TextView mLinesMarketPriceTv3;

    /**
     * Each of the three constructors ends in initView, so every field is bound however the view is
     * created, from code or from XML.
     */
    public DestinationItemView(Context context) {
        super(context);
        initView(context);
    }

    public DestinationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DestinationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null root means the root's layout_ attributes from the XML are not
        // applied. addView then attaches the tree with this LinearLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dest_hot_issue, null);
        mTitleTv = view.findViewById(R.id.tv_hot_title);
        ll_title = view.findViewById(R.id.ll_title);
        mbtnDestIssueRefresh = view.findViewById(R.id.btn_dest_issue_refresh);
        mIssueLayout = view.findViewById(R.id.ll_dest_issue);
        mIssueTitleTv = view.findViewById(R.id.tv_dest_issue_title);
        mIssueBanner = view.findViewById(R.id.banner_dest_issue);
        mMoreTv = view.findViewById(R.id.tv_dest_more);
        mMediaLayout = view.findViewById(R.id.ll_dest_media);
        mMediaCoverIv1 = view.findViewById(R.id.iv_dest_media_cover_1);
        mMediaTitle1 = view.findViewById(R.id.tv_dest_media_title_1);
        mMediaPlay1 = view.findViewById(R.id.iv_dest_media_play1);
        mMediaCoverIv2 = view.findViewById(R.id.iv_dest_media_cover_2);
        mMediaTitle2 = view.findViewById(R.id.tv_dest_media_title_2);
        mMediaPlay2 = view.findViewById(R.id.iv_dest_media_play2);
        mMediaCoverIv3 = view.findViewById(R.id.iv_dest_media_cover_3);
        mMediaTitle3 = view.findViewById(R.id.tv_dest_media_title_3);
        mMediaPlay3 = view.findViewById(R.id.iv_dest_media_play3);
        mRefreshTv = view.findViewById(R.id.tv_dest_refresh);
        mLinesLayout = view.findViewById(R.id.ll_dest_lines);
        mLinesBgIv1 = view.findViewById(R.id.iv_dest_lines_bg_1);
        mLinesTag1 = view.findViewById(R.id.tv_dest_lines_tag_1);
        mLinesTitle1 = view.findViewById(R.id.tv_dest_lines_title_1);
        mLinesPriceTv1 = view.findViewById(R.id.tv_dest_lines_price_1);
        mLinesPriceUnitTv1 = view.findViewById(R.id.tv_dest_lines_price_unit_1);
        mLinesMarketPriceTv1 = view.findViewById(R.id.tv_dest_lines_market_price_1);
        mLinesCover1 = view.findViewById(R.id.iv_dest_lines_cover_1);
        mLinesBgIv2 = view.findViewById(R.id.iv_dest_lines_bg_2);
        mLinesTag2 = view.findViewById(R.id.tv_dest_lines_tag_2);
        mLinesTitle2 = view.findViewById(R.id.tv_dest_lines_title_2);
        mLinesCover2 = view.findViewById(R.id.iv_dest_lines_cover_2);
        mLinesPriceTv2 = view.findViewById(R.id.tv_dest_lines_price_2);
        mLinesPriceUnitTv2 = view.findViewById(R.id.tv_dest_lines_price_unit_2);
        mLinesMarketPriceTv2 = view.findViewById(R.id.tv_dest_lines_market_price_2);
        mLinesBgIv3 = view.findViewById(R.id.iv_dest_lines_bg_3);
        mLinesTag3 = view.findViewById(R.id.tv_dest_lines_tag_3);
        mLinesTitle3 = view.findViewById(R.id.tv_dest_lines_title_3);
        mLinesCover3 = view.findViewById(R.id.iv_dest_lines_cover_3);
        mLinesPriceTv3 = view.findViewById(R.id.tv_dest_lines_price_3);
        mLinesPriceUnitTv3 = view.findViewById(R.id.tv_dest_lines_price_unit_3);
        mLinesMarketPriceTv3 = view.findViewById(R.id.tv_dest_lines_market_price_3);
        // The inflated tree is added as the single child, so every findViewById above runs on the
        // detached tree before it is attached.
        addView(view);
    }

    /**
     * Only the branch matching the tab type changes visibility. An unknown type leaves all
     * sub-layouts as they were and only sets the title. The click lambdas capture responses, so
     * they use the tab id and destination id current when setType ran.
     */
    public void setType(DestinationTabListResponse responses) {
        String type = responses.getDestPageTabType();
        if (DestinationTabListResponse.TAB_TYPE_HOT_TOPIC.equals(type)) {//热门话题
            mIssueLayout.setVisibility(View.VISIBLE);
            mMediaLayout.setVisibility(View.GONE);
            mLinesLayout.setVisibility(View.GONE);
        } else if (DestinationTabListResponse.TAB_TYPE_VIDEO.equals(type)) {//推荐视频
            mIssueLayout.setVisibility(View.GONE);
            mMediaLayout.setVisibility(View.VISIBLE);
            mLinesLayout.setVisibility(View.GONE);
            mMediaPlay1.setVisibility(View.VISIBLE);
            mMediaPlay2.setVisibility(View.VISIBLE);
            mMediaPlay3.setVisibility(View.VISIBLE);
            mMoreTv.setVisibility(View.VISIBLE);
            // Opens the recommendation H5 page for this tab with an empty third argument, after
            // logging the view-more click under the video spm key.
            mMoreTv.setOnClickListener(v -> {
                SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideoOpe@7.viewMore@1", "跳动视频更多点击", null);
                WebViewFragment.startWebFragmentInActivity(getContext(), Constants.destinationRecommend(responses.getTabId(), responses.getDestPageTabType(), "", responses.getDestinationId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.Destination.getValue() + ".jumpVideoOpe@7.viewMore@1", ""));
            });
        } else if (DestinationTabListResponse.TAB_TYPE_NOTE.equals(type)) {//热门笔记
            mIssueLayout.setVisibility(View.GONE);
            mMediaLayout.setVisibility(View.VISIBLE);
            mLinesLayout.setVisibility(View.GONE);
            mMediaPlay1.setVisibility(View.GONE);
            mMediaPlay2.setVisibility(View.GONE);
            mMediaPlay3.setVisibility(View.GONE);
            mMoreTv.setVisibility(View.VISIBLE);
            // Same behaviour as the video branch, but logged under the note spm key. The play
            // icons above are hidden because note cards are not videos.
            mMoreTv.setOnClickListener(v -> {
                SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticleOpe@5.viewMore@1", "红薯笔记更多点击", null);
                WebViewFragment.startWebFragmentInActivity(getContext(), Constants.destinationRecommend(responses.getTabId(), responses.getDestPageTabType(), "", responses.getDestinationId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.Destination.getValue() + ".hongShuArticleOpe@5.viewMore@1", ""));
            });
        } else if (DestinationTabListResponse.TAB_TYPE_LINE.equals(type)) {//线路打包
            mIssueLayout.setVisibility(View.GONE);
            mMediaLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of the "more" control in the title row
            // while the route layout is shown.
            mMoreTv.setVisibility(View.INVISIBLE);
            mLinesLayout.setVisibility(View.VISIBLE);
            mRefreshTv.setVisibility(View.VISIBLE);
            mRefreshTv.setOnClickListener(v -> {
                SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".routeItemOpe@9.change@1", "换一批点击", null);
                // Each tap starts a new request for the same tab, destination and type. It runs on
                // the io scheduler, and results are observed on the Android main thread because
                // showLines touches views.
                HttpServerHolder.getInstance().getServer()
                        .getDestLinesList(responses.getTabId(), responses.getDestinationId(), type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpObserver<List<DestinationRecommendLineResponse>>(getContext()) {
                            @Override
                            public void handleResponseData(List<DestinationRecommendLineResponse> data) {
                                // A null list is ignored. A list with fewer than three items
                                // reaches showLines, which returns without changing the cards.
                                if (data != null) {
                                    showLines(data);
                                }
                            }
                        });

            });
        }
        // The title is set for every tab type, including ones that match no branch above.
        mTitleTv.setText(responses.getTabName());
    }

    /**
     * With fewer than three records, both the issue and media layouts are hidden and no slot is
     * touched, so covers, titles and listeners from an earlier call stay on the hidden views. With
     * three or more, only indices 0 to 2 are shown. tabType only selects the spm key for logging;
     * the navigation target depends on each record's content type.
     */
    public void showMedia(DestinationMediaResponse mediaResponse, String tabType) {
        List<DestinationMediaResponse.Record> records = mediaResponse.getRecords();
        if (records.size() >= 3) {
            ll_title.setVisibility(View.VISIBLE);
            // Each record's cover list is checked before its cover is loaded.
            if (ValidateUtils.isNotEmptyCollection(records.get(0).getCoverUrls())) {
                GlideUtil.load(getContext(), records.get(0).getCoverUrls().get(0), mMediaCoverIv1);
            }
            if (ValidateUtils.isNotEmptyCollection(records.get(1).getCoverUrls())) {
                GlideUtil.load(getContext(), records.get(1).getCoverUrls().get(0), mMediaCoverIv2);
            }
            if (ValidateUtils.isNotEmptyCollection(records.get(2).getCoverUrls())) {
                GlideUtil.load(getContext(), records.get(2).getCoverUrls().get(0), mMediaCoverIv3);
            }
            // Titles are set without a null check on the records themselves; a record with no text
            // simply yields empty or null text.
            mMediaTitle1.setText(records.get(0).getContentText());
            mMediaTitle2.setText(records.get(1).getContentText());
            mMediaTitle3.setText(records.get(2).getContentText());
            // A "VIDEO" record opens the video list screen; any other content type opens the note
            // H5 page for its article id.
            if ("VIDEO".equals(records.get(0).getContentType())) {
                // The intent is built when the data is bound, not when the card is tapped. The
                // video list it carries is a snapshot of every record at that time, not only the
                // first three.
                Intent intent = BaseFragmentActivity.getIntent(getContext(), VideoDetailsListFragment.class, true);
                intent.putExtra("videoList", (Serializable) toVideoList(records));
                // The position extra is the slot index. It points into the full list from
                // toVideoList because that list keeps record order: the second card passes 1,
                // which is the second VideoListResponse.
                intent.putExtra("position", 0);
                mMediaCoverIv1.setOnClickListener(v -> {
                    // tabType holds the tab type string, not a numeric id. Any value
                    // other than "RECOM_NOTES" is logged under the video spm.
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@1", "红薯笔记点击", mediaResponse);
                    } else {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@1", "跳动视频点击", mediaResponse);
                    }
                    getContext().startActivity(intent);
                });
            } else {
                mMediaCoverIv1.setOnClickListener(v -> {
                    // The spm string is kept so the same key goes both to the click event and to
                    // the spm parameter of the opened web page.
                    String spm;
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        spm = SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@1";
                        SpmUploadUtil.Companion.getInstance().setClickEvent(spm, "红薯笔记点击", mediaResponse);
                    } else {
                        spm = SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@1";
                        SpmUploadUtil.Companion.getInstance().setClickEvent(spm, "跳动视频点击", mediaResponse);
                    }
                    WebViewFragment.startWebFragmentInActivity(getContext(), Constants.getNoteH5Url(records.get(0).getArticleId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(spm, ""));
                });
            }
            if ("VIDEO".equals(records.get(1).getContentType())) {
                Intent intent = BaseFragmentActivity.getIntent(getContext(), VideoDetailsListFragment.class, true);
                intent.putExtra("videoList", (Serializable) toVideoList(records));
                intent.putExtra("position", 1);
                mMediaCoverIv2.setOnClickListener(v -> {
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@2", "红薯笔记点击", mediaResponse);
                    } else {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@2", "跳动视频点击", mediaResponse);
                    }
                    getContext().startActivity(intent);
                });
            } else {
                mMediaCoverIv2.setOnClickListener(v -> {
                    String spm;
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        spm = SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@2";
                        // The logged key is built inline but has the same value as spm.
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@2", "红薯笔记点击", mediaResponse);
                    } else {
                        spm = SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@2";
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@2", "跳动视频点击", mediaResponse);
                    }
                    WebViewFragment.startWebFragmentInActivity(getContext(), Constants.getNoteH5Url(records.get(1).getArticleId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(spm, ""));
                });
            }
            if ("VIDEO".equals(records.get(2).getContentType())) {
                Intent intent = BaseFragmentActivity.getIntent(getContext(), VideoDetailsListFragment.class, true);
                intent.putExtra("videoList", (Serializable) toVideoList(records));
                intent.putExtra("position", 2);
                mMediaCoverIv3.setOnClickListener(v -> {
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@3", "红薯笔记点击", mediaResponse);
                    } else {
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@3", "跳动视频点击", mediaResponse);
                    }
                    getContext().startActivity(intent);
                });
            } else {
                mMediaCoverIv3.setOnClickListener(v -> {
                    String spm;
                    if (tabType.equals(DestinationTabListResponse.TAB_TYPE_NOTE)) {
                        spm = SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@3";
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".hongShuArticle@6.contentCard@3", "红薯笔记点击", mediaResponse);
                    } else {
                        spm = SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@3";
                        SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".jumpVideo@8.contentCard@3", "跳动视频点击", mediaResponse);
                    }
                    WebViewFragment.startWebFragmentInActivity(getContext(), Constants.getNoteH5Url(records.get(2).getArticleId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(spm, ""));
                });
            }
        } else {
            // The lines layout is not hidden here, so on a route tab this branch leaves the route
            // cards visible.
            mIssueLayout.setVisibility(View.GONE);
            mMediaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps every record, in order and with no content-type filter, to a VideoListResponse carrying
     * the video URL, title and cover. Full screen is turned off for each entry. An empty input
     * gives an empty list.
     */
    private List<VideoListResponse> toVideoList(List<DestinationMediaResponse.Record> records) {
        List<VideoListResponse> videoList = new ArrayList<>();
        VideoListResponse response;
        for (int i = 0; i < records.size(); i++) {
            response = new VideoListResponse(records.get(i).getVideoUrl());
            response.setVideoTitle(records.get(i).getContentText());
            response.setCanFullScreen(false);
            response.setVideoCoverUrl(records.get(i).getVideoCoverUrl());
            videoList.add(response);
        }
        return videoList;
    }

    /**
     * Replaces the banner adapter on each call, so items and click handling always follow the
     * latest topic. The tap handler captures topic and converts its content list when tapped, not
     * when bound.
     */
    public void showHotIssue(DestinationTopicResponse topic) {
        mIssueTitleTv.setText(topic.getTopicName());
        DestinationIssueAdapter issueAdapter = new DestinationIssueAdapter();
        issueAdapter.refresh(topic.getContentList());
        mIssueBanner.setAdapter(issueAdapter);
        ll_title.setVisibility(View.VISIBLE);
        // The row ends up hidden after these two calls.
        ll_title.setVisibility(View.GONE);
        issueAdapter.setOnItemClickListener((v, item, position) -> {
            // Banner positions start at 0, while spm card indices start at 1: a tap on position 2
            // is logged as contentCard@3.
            SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".subjecContent@3.contentCard@" + (position + 1), "话题点击", item);
            Intent intent = BaseFragmentActivity.getIntent(v.getContext(), VideoDetailsListFragment.class, true);
            intent.putExtra("videoList", (Serializable) topicToVideoList(topic.getContentList()));
            intent.putExtra("position", position);
            v.getContext().startActivity(intent);
        });
        // The subject count arrives as a string. A null or non-numeric value makes Integer.valueOf
        // throw, and the catch leaves number at 0 so the button stays hidden. For example, "3"
        // shows the button, while "1" or "abc" hides it.
        int number = 0;
        try {
            number = Integer.valueOf(topic.getSubjectCnt());
        } catch (Exception ignored) {
        }
        // The button is hidden before the check so a rebind with a lower count resets a button
        // shown earlier.
        mbtnDestIssueRefresh.setVisibility(View.GONE);
        if (number > 1) {//可切换
            mbtnDestIssueRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same mapping as toVideoList, but for topic contents. Order is kept so adapter positions
     * line up with the list.
     */
    private List<VideoListResponse> topicToVideoList(List<DestinationTopicResponse.Content> records) {
        List<VideoListResponse> videoList = new ArrayList<>();
        VideoListResponse response;
        for (int i = 0; i < records.size(); i++) {
            response = new VideoListResponse(records.get(i).getVideoUrl());
            response.setVideoTitle(records.get(i).getContentText());
            response.setCanFullScreen(false);
            response.setVideoCoverUrl(records.get(i).getVideoCoverUrl());
            videoList.add(response);
        }
        return videoList;
    }

    /**
     * Needs at least three routes; with fewer it returns before any view changes, and the
     * previously shown cards and listeners stay. Only indices 0 to 2 are used, and each must have
     * a non-null subject and recommended product, since both are dereferenced directly.
     */
    public void showLines(List<DestinationRecommendLineResponse> datas) {
        if (datas.size() < 3)
            return;
        ll_title.setVisibility(View.VISIBLE);
        //线路打包
        GlideUtil.load(getContext(), datas.get(0).getSubject().getBackgroundImgUrl(), mLinesBgIv1);
        GlideUtil.load(getContext(), datas.get(1).getSubject().getBackgroundImgUrl(), mLinesBgIv2);
        GlideUtil.load(getContext(), datas.get(2).getSubject().getBackgroundImgUrl(), mLinesBgIv3);
        GlideUtil.load(getContext(), datas.get(0).getRecomProduct().getCoverUrl(), mLinesCover1);
        GlideUtil.load(getContext(), datas.get(1).getRecomProduct().getCoverUrl(), mLinesCover2);
        GlideUtil.load(getContext(), datas.get(2).getRecomProduct().getCoverUrl(), mLinesCover3);
        mLinesTag1.setText(datas.get(0).getSubject().getSubjectName());
        mLinesTag2.setText(datas.get(1).getSubject().getSubjectName());
        mLinesTag3.setText(datas.get(2).getSubject().getSubjectName());
        mLinesTitle1.setText(datas.get(0).getRecomProduct().getProductName());
        mLinesTitle2.setText(datas.get(1).getRecomProduct().getProductName());
        mLinesTitle3.setText(datas.get(2).getRecomProduct().getProductName());
        // The products are copied into locals so each click lambda captures its own product, not
        // the list.
        DestinationRecommendLineResponse.Product product1 = datas.get(0).getRecomProduct();
        DestinationRecommendLineResponse.Product product2 = datas.get(1).getRecomProduct();
        DestinationRecommendLineResponse.Product product3 = datas.get(2).getRecomProduct();
        mLinesBgIv1.setOnClickListener(view -> {
            SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@1", "精选线路点击", product1);
            // Product type "00" opens the home activity with a JSON DspRequest holding the
            // product's std id and the argument 2. Any other type opens the product H5 page built
            // from the std id, type, POI id, POI type and supplier product id.
            if (product1.getProductType().equals("00")) {
                DspRequest dspRequest = new DspRequest();
                dspRequest.setDspId(product1.getStdId());
                ActivityUtil.startHomeActivity(getContext(), JsonUtil.toJson(dspRequest), 2);
            } else {
                // The context comes from the tapped card; the "00" branch uses the view's own
                // getContext(). Both resolve to the context this view was inflated with.
                WebViewFragment.startWebFragmentInActivity(mLinesBgIv1.getContext(), Constants.getProductH5Url(product1.getStdId(), product1.getProductType(), product1.getPoiId(), product1.getPoiType(), product1.getSupplierProductId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@1", ""));
            }
        });
        mLinesBgIv2.setOnClickListener(view -> {
            SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@2", "精选线路点击", product2);
            if (product2.getProductType().equals("00")) {
                DspRequest dspRequest = new DspRequest();
                dspRequest.setDspId(product2.getStdId());
                ActivityUtil.startHomeActivity(getContext(), JsonUtil.toJson(dspRequest), 2);
            } else {
                WebViewFragment.startWebFragmentInActivity(mLinesBgIv2.getContext(), Constants.getProductH5Url(product2.getStdId(), product2.getProductType(), product2.getPoiId(), product2.getPoiType(), product2.getSupplierProductId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@2", ""));
            }
        });
        mLinesBgIv3.setOnClickListener(view -> {
            SpmUploadUtil.Companion.getInstance().setClickEvent(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@3", "精选线路点击", product3);
            if (product3.getProductType().equals("00")) {
                DspRequest dspRequest = new DspRequest();
                dspRequest.setDspId(product3.getStdId());
                ActivityUtil.startHomeActivity(getContext(), JsonUtil.toJson(dspRequest), 2);
            } else {
                WebViewFragment.startWebFragmentInActivity(mLinesBgIv3.getContext(), Constants.getProductH5Url(product3.getStdId(), product3.getProductType(), product3.getPoiId(), product3.getPoiType(), product3.getSupplierProductId()), SpmUploadUtil.Companion.getInstance().getAppSpmParam(SpmUploadPage.Destination.getValue() + ".routeItem@10.itemCard@3", ""));
            }
        });
        // Each card shows its sale price and unit. The third text view shows "起" only for
        // floating-price products and is cleared otherwise, so a rebind never keeps a stale
        // marker.
        mLinesPriceUnitTv1.setText(product1.getPriceUnit());
        mLinesPriceTv1.setText(product1.getSalePrice());
        mLinesMarketPriceTv1.setText(product1.isFloatingPrice() ? "起" : "");

        mLinesPriceUnitTv2.setText(product2.getPriceUnit());
        mLinesPriceTv2.setText(product2.getSalePrice());
        mLinesMarketPriceTv2.setText(product2.isFloatingPrice() ? "起" : "");

        mLinesPriceUnitTv3.setText(product3.getPriceUnit());
        mLinesPriceTv3.setText(product3.getSalePrice());
        mLinesMarketPriceTv3.setText(product3.isFloatingPrice() ? "起" : "");
    }
}
