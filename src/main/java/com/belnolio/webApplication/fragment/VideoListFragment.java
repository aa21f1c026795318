/*
 * Shows a vertically swiping, paged list of videos and plays the item on screen. Items come from
 * VideoListHelper's cached list or from the server's paged video endpoint, ten at a time. The page
 * counter and the loading flag are shared between refresh and the page-change callback, so only
 * one request runs at a time and each reply either replaces or extends the adapter's data. Page
 * changes, lifecycle callbacks and hide/show events start, pause or destroy the adapter's players,
 * and landscape mode locks swiping. Shortly after each refresh, a signed-in user's pending order
 * count is fetched and, if positive, shown in a notification bar that is reused.
 */
package com.belnolio.webApplication.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.liteav.superplayer.adapter.VideoListAdapter;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.ui.VideoPlayerView;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.UIHandler;
import com.belnolio.comon.view.notification.NotificationBar;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.util.VideoListHelper;
import com.belnolio.webview.ui.WebViewFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class VideoListFragment extends BaseViewPagerFragment {
    private ViewPager2 mPager;
    private VideoListAdapter mAdapter;
    /**
     * Next page to request. While it is 1, a reply replaces the list instead of appending to it,
     * and it only advances after records arrive.
     */
    private int page = 1;
    /**
     * True while a list request is in flight, which blocks overlapping requests. doFinally clears
     * it on success and on error alike.
     */
    private boolean mLoading;
    private VideoPlayerView.OnScreenOrientationChangeListener onScreenOrientationChangeListener;
    /**
     * Index of the playing item. It is updated 200 ms after a page is selected, so it can briefly
     * lag behind the pager.
     */
    private int mCurrentPosition;
    private NotificationBar mNotificationBar;

    /**
     * Leaves the orientation listener null, and initView passes that null to the adapter as it is.
     */
    public VideoListFragment() {
    }

    public VideoListFragment(VideoPlayerView.OnScreenOrientationChangeListener listener) {
        this.onScreenOrientationChangeListener = listener;
    }

    /**
     * Locks swiping while the current item is in landscape and has the adapter switch that item's
     * UI. onPortrait undoes both steps.
     */
    public void onLandscape() {
        mPager.setUserInputEnabled(false);
        mAdapter.changeUIStatus(mCurrentPosition, true);
    }

    public void onPortrait() {
        mPager.setUserInputEnabled(true);
        mAdapter.changeUIStatus(mCurrentPosition, false);
    }

    public VideoListResponse getCurrentItem() {
        return mAdapter.getItem(mCurrentPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        mPager = mRootView.findViewById(R.id.list_fragment_video);
        mRootView.findViewById(com.belnolio.app.hybird.R.id.title_bar).setVisibility(View.GONE);
        mPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mPager.setAdapter(mAdapter = new VideoListAdapter(getContext(), onScreenOrientationChangeListener));
        mPager.setOffscreenPageLimit(2);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Playback and the position update wait 200 ms after selection, so the adapter
                // plays whichever item was last settled on.
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.playVideo(position);
                        mCurrentPosition = position;
                    }
                }, 200);
                // Load the next page when nearing the end of the list
                if (position + 3 >= mAdapter.getItemCount()) {
                    // With 10 items, selecting position 7 gives 7 + 3 >= 10, so the next page is
                    // requested. mLoading stops repeat calls while that request runs.
                    requestVideoList();
                }
            }
        });
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Resets paging. If the helper already holds a list, that list is shown directly and page
        // becomes 2, so the next request fetches the second page.
        page = 1;
        List<VideoListResponse> videoList = VideoListHelper.getInstance().getVideoList();
        if (videoList == null || videoList.isEmpty()) {
            requestVideoList();
        } else {
            mAdapter.refresh(videoList);
            page++;
        }
        // Checks pending orders 2000 ms after every refresh, whether the list came from cache or
        // from the network.
        UIHandler.get().postDelayed(() -> getOrederCount(), 2000);
    }

    private void requestVideoList() {
        // Does nothing when no server is set or a request is already running.
        if (HttpServerHolder.getInstance().getServer() == null || mLoading) {
            return;
        }
        mLoading = true;
        HttpServerHolder.getInstance().getServer().getVideoList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mLoading = false)
                .subscribe(new BaseHttpObserver<BasePageResponse<VideoListResponse>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<VideoListResponse> responseData) {
                        // A null reply or null records leaves both the data and page unchanged, so
                        // the same page is requested again next time.
                        if (responseData != null && responseData.getRecords() != null) {
                            if (page == 1) {
                                mAdapter.refresh(responseData.getRecords());
                            } else {
                                addData(responseData.getRecords());
                            }
                            page++;
                        }
                    }
                });
    }

    /**
     * startIndex is read before addAll, so only the new range is notified. For example, 10
     * existing items plus 10 new ones notifies positions 10 to 19.
     */
    private void addData(List<VideoListResponse> list) {
        int startIndex = mAdapter.getItemCount();
        mAdapter.getData().addAll(list);
        mAdapter.notifyItemRangeInserted(startIndex, list.size());
    }

    /**
     * Set on pause and on view destruction, and cleared on resume. It keeps onHiddenChanged from
     * restarting playback while the fragment is paused.
     */
    private boolean isPause;

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.pauseAllPlayer(false);
        }
        isPause = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.destroyAllPlayer();
        }
        isPause = true;
    }

    /**
     * Marks a real hide, so showing the fragment again only resumes playback at mCurrentPosition
     * after it was actually hidden.
     */
    private boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mAdapter != null) {
                mAdapter.pauseAllPlayer(false);
            }
            isHidden = true;
        } else {
            if (!isPause && isHidden) {
                if (mAdapter != null) {
                    mAdapter.playVideo(mCurrentPosition);
                }
            }
            isHidden = false;
        }
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "推荐";
    }

    /**
     * Runs only when user info is present. A count above zero shows a notice whose action and
     * layout taps both open the order list page with the fixed arguments.
     */
    private void getOrederCount() {
        if (GlobalNetDataHolder.getInstance().getUserInfo() != null) {
            HttpServerHolder.getInstance().getServer().getcountWaitToTravelOrder()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<Integer>(getContext(), false) {
                        @Override
                        public void handleResponseData(Integer integer) {
                            if (integer > 0) {
                                showNotice("您近期有"+integer+"笔待出行订单 >", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("1","3"));
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * The bar is built on the first call only, so the message and action listener passed then stay
     * in use. Later calls only show it again if it is not already showing.
     */
    private NotificationBar showNotice(String text,View.OnClickListener listener) {
        if (mNotificationBar == null) {
            mNotificationBar = new NotificationBar.Builder(getActivity())
                    .setMessage(text)
                    .setActionWithIcon(R.drawable.ic_close_dark_gray, listener)
                    .setIcon(R.drawable.ic_notification_order)
                    .setDuration(5000)
                    .setBackgroundColor(R.color.white)
                    .setMessageColor(R.color.color_black_21)
                    .setMargin(SizeUtil.dp2px(47),SizeUtil.dp2px(16),0,SizeUtil.dp2px(16) )
                    .setLayoutClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("1","3"));
                        }
                    })
                    .create();
        }
        if (!mNotificationBar.isShowing()) {
            mNotificationBar.show();
        }
        return mNotificationBar;
    }
}
