/*
 * Shows a list of videos as full-screen pages that the user swipes vertically, playing the video
 * on the page they land on. initView builds the pager and adapter and registers a page callback
 * that starts playback shortly after each selection. It then calls refresh, which loads the list
 * and start position from the fragment arguments. The adapter's orientation callback rotates the
 * activity and switches the host's tab bar and status bar between full-screen and normal. Pausing,
 * hiding or destroying the view pauses every player, and showing the fragment again resumes the
 * last played page.
 */
package com.belnolio.webApplication.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.liteav.superplayer.SuperPlayerDef;
import com.tencent.liteav.superplayer.adapter.VideoListAdapter;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.utils.VideoUtil;
import com.tencent.liteav.superplayer.ui.VideoPlayerView;
import com.belnolio.comon.base.BaseTabActivity;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.util.UIHandler;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

public class VideoDetailsListFragment extends BaseViewPagerFragment {

    private ViewPager2 mPager;

    private VideoListAdapter mAdapter;

    private int page = 1;

    private VideoPlayerView.OnScreenOrientationChangeListener onScreenOrientationChangeListener;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; the
     * orientation listener stays null when this one is used.
     */
    public VideoDetailsListFragment() {
    }

    public VideoDetailsListFragment(VideoPlayerView.OnScreenOrientationChangeListener onScreenOrientationChangeListener) {
        this.onScreenOrientationChangeListener = onScreenOrientationChangeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, root, false);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    /**
     * Index of the page most recently started by the delayed page callback; it starts at 0 and is
     * what onHiddenChanged resumes.
     */
    private int mCurrentPosition;

    @Override
    protected void initView() {
        super.initView();
        mPager = mRootView.findViewById(R.id.list_fragment_video);
        TitleBar titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftClickListener(v -> onBackPress());
        mPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL); // 纵向滑动
        // The adapter reports orientation requests; the activity is rotated first, then the host's
        // chrome is adjusted to match.
        mAdapter = new VideoListAdapter(getContext(), orientation -> {
            VideoUtil.rotateScreenOrientation(getActivity(), orientation);
            if (orientation == SuperPlayerDef.Orientation.LANDSCAPE) {
                onLandScreen();
            } else {
                onPorScreen();
            }
        });
        mPager.setAdapter(mAdapter); // 设置适配器
        mPager.setOffscreenPageLimit(2); // 当前页面左右2个页面 不会被销毁
        // 滑动监听
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Playback starts 200 ms after selection on the shared UI handler, and the
                // position is recorded only then; e.g. landing on page 3 plays item 3 and sets
                // mCurrentPosition to 3 about 200 ms later.
                UIHandler.get().postDelayed(() -> {
                    mAdapter.playVideo(position);
                    mCurrentPosition = position;
                }, 200);
            }
        });

        // Must run after the adapter is created above, because refresh hands the list to mAdapter.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Expects the caller to supply a Serializable List<VideoListResponse> under "videoList"
        // and an int under "position"; getInt gives 0 when the position is absent.
        Bundle arguments = getArguments();
        int position = arguments.getInt("position");
        @SuppressWarnings("unchecked")
        List<VideoListResponse> videoList = (List<VideoListResponse>) arguments.getSerializable("videoList");

        mAdapter.refresh(videoList);
        // Jumps straight to the requested item without a scroll animation.
        mPager.setCurrentItem(position, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null checks cover calls made before initView has created the adapter.
        if (hidden) {
            if (mAdapter != null) {
                mAdapter.pauseAllPlayer(false);
            }
        } else {
            if (mAdapter != null) {
                mAdapter.playVideo(mCurrentPosition);
            }
        }
    }

    @Override
    protected boolean isUsingTranslucentStatusBar() {
        return true;
    }

    /**
     * Appends to the adapter's own list and announces only the new range; e.g. with 10 items and 5
     * new ones, it notifies an insert of 5 starting at index 10.
     */
    private void addData(List<VideoListResponse> response) {
        int last = mAdapter.getItemCount();
        mAdapter.getData().addAll(response);
        mAdapter.notifyItemRangeInserted(last, response.size());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.pauseAllPlayer(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.pauseAllPlayer(false);
        }
    }

    /**
     * Finishes the host activity unless it is already finishing, then lets the base class report
     * whether the press was handled.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }

    /**
     * Landscape: hides the tab bar when the host is a BaseTabActivity, then makes the activity
     * full-screen.
     */
    private void onLandScreen() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BaseTabActivity) {
            BaseTabActivity homeActivity = (BaseTabActivity) getActivity();
            homeActivity.hideTab();
        }
        StatusBarUtils.fullScreen(getActivity());
    }

    /**
     * Portrait: restores the tab bar when the host is a BaseTabActivity and returns to a
     * translucent status bar.
     */
    private void onPorScreen() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BaseTabActivity) {
            BaseTabActivity homeActivity = (BaseTabActivity) getActivity();
            homeActivity.showTab();
        }
        StatusBarUtils.translucent(getActivity());
    }
}
