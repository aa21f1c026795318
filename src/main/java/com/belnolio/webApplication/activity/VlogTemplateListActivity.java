/*
 * Shows vlog templates in a vertical pager of full-page videos, loaded 10 at a time from
 * queryExclusiveVideos for the template id in the launching intent. Selecting a page plays its
 * video, and selecting one near the end fetches the next page. The page and mLoading fields keep
 * these fetches in sequence and stop them from overlapping. The adapter's callback receives
 * template JSON, asks for storage permissions and opens the picture picker with that JSON.
 * Lifecycle callbacks pause all players when the screen leaves and replay the current page when it
 * returns.
 */
package com.belnolio.webApplication.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.liteav.superplayer.adapter.VlogListAdapter;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.belnolio.webApplication.fragment.vlog.VlogSelectPictureListFragment;
import com.belnolio.webApplication.net.HttpServerHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class VlogTemplateListActivity extends BaseActivity {
    private ViewPager2 mPager;
    private VlogListAdapter mAdapter;
    private int mCurrentPosition;
    /**
     * Next page to request, counted from 1. It advances after each response that has a record
     * list, and page 1 replaces the adapter's data instead of appending to it.
     */
    private int page = 1;
    private String templateId = "";
    /**
     * Whether a page request is in flight.
     */
    private boolean mLoading;
    /**
     * 当前是否暂停状态
     */
    private boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlog_template_list);
        // getStringExtra yields null when the extra is absent, and that null replaces the empty
        // default and is sent with each request.
        templateId = getIntent().getStringExtra("journeyTemplateId");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.txt_owner_vlog).setOnClickListener(v -> {
            startActivity(BaseFragmentActivity.getIntent(getContext(), VlogOwnerListFragment.class, true));
        });

        mPager = findViewById(R.id.list_fragment_video);
        mPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Callback from the adapter with a template's JSON. A new RxPermissions is created on each
        // call.
        mAdapter = new VlogListAdapter(getContext(), jsonInfo -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEachCombined folds both permissions into one result, so granted is true only
            // when both are granted.
            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).
                    subscribe(permission -> { // will emit 1 Permission object
                        if (permission.granted) {
                            Intent intent = BaseFragmentActivity.getIntent(getContext(), VlogSelectPictureListFragment.class,
                                    true);
                            intent.putExtra("templateJson", jsonInfo);
                            startActivity(intent);
                        } else {
                            ToastUtil.toast("当前功能需要允许访问相册权限");
                        }
                    });
        });
        mPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive, so neighbouring players are
        // already bound when the user swipes.
        mPager.setOffscreenPageLimit(2);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Plays the newly selected page. Its index is saved below so onResume can replay
                // it.
                mAdapter.playVideo(position);
                // Loads the next page once the user is within the last 3 items. With 10 items,
                // selecting 7, 8 or 9 triggers it, unless a request is already in flight.
                if (position >= mAdapter.getItemCount() - 3) {    //边界值，触发下一页
                    requestVideoList();
                }
                mCurrentPosition = position;
            }
        });
        // The first load uses page 1, which refreshes the adapter.
        requestVideoList();
    }

    private void requestVideoList() {
        if (mLoading) {
            return;
        }
        // The flag is set before the asynchronous call, so page selections that arrive in the
        // meantime return early.
        mLoading = true;
        // doFinally clears the flag on success, error or disposal, so a failed request does not
        // block later loads. page is unchanged after a failure, so the next trigger asks for the
        // same page again.
        HttpServerHolder.getInstance().getServer().queryExclusiveVideos(page, 10, templateId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mLoading = false).subscribe(new BaseHttpObserver<BasePageResponse<VlogTemplateBean>>(getContext(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<VlogTemplateBean> bean) {
                        if (bean != null && bean.getRecords() != null) {
                            if (page == 1) {
                                mAdapter.refresh(bean.getRecords());
                            } else {
                                addData(bean.getRecords());
                            }
                            // Advances even when the record list is empty, so that page is not
                            // requested again.
                            page = page + 1;
                        }
                    }
                });
    }

    private void addData(List<VlogTemplateBean> recordsBeans) {
        // The old count is read before appending, so the insert starts at the first new row. For
        // example, 10 rows plus 10 new records notifies 10 rows inserted at index 10.
        int itemCount = mAdapter.getItemCount();
        mAdapter.getData().addAll(recordsBeans);
        mAdapter.notifyItemRangeInserted(itemCount, recordsBeans.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, when nothing was paused.
        if (isPause) {
            if (mAdapter != null) {
                mAdapter.playVideo(mCurrentPosition);
            }
        }
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.pauseAllPlayer(false);
        }
        // Marks the pause so that onResume replays the current video.
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.pauseAllPlayer(false);
        }
        isPause = true;
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }
}
