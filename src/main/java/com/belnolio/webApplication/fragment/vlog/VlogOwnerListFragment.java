/*
 * Shows the user's own videos as a paged list and offers delete, rename, share and download for
 * each row. Downloads are reported back through the Aria listener methods below.
 * getExclusiveVideos loads one page: page 1 replaces the adapter data, and later pages are
 * appended. It also sets the refresh layout's load-more state. mPage is the shared page cursor:
 * onLoadMore advances it, refresh and a successful delete or rename reset it to 1, and a failed
 * later page rolls it back. The download callbacks update the adapter's per-row state by string
 * key, and a finished file is added to the system media library. The Aria registration made in
 * onViewCreated is undone in onDestroyView.
 */
package com.belnolio.webApplication.fragment.vlog;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.ShareUtils;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.vlog.VlogOwnerListAdapter;
import com.belnolio.webApplication.fragment.BaseListFragment;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.VlogOwnerBean;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webApplication.util.ThreadUtils;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class VlogOwnerListFragment extends BaseListFragment implements DownloadTaskListener {
    private VlogOwnerListAdapter mAdapter;
    private String TAG = "文件下载";
    /**
     * Requested page size, and also the end-of-list test: a page with fewer records than this ends
     * load-more. getPageSize() returns its own literal 20, which currently matches.
     */
    protected int mPageSize = 20;
    /**
     * One-based number of the page most recently requested; read and changed by the load, refresh,
     * delete, rename and error paths.
     */
    private int mPage = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setBlackEmpty(true);
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page as soon as the view exists, since mPage starts at 1.
        getExclusiveVideos(mPage);

        // Registers this fragment with Aria for download events: Aria calls it as a
        // DownloadTaskListener (no annotation proxy is generated). onDestroyView undoes this.
        Aria.download(this).register();
    }

    @Override
    protected void initRecycleView() {
        topView.setBackgroundColor(0xFF1A1A1A);
        baseListTitle.setVisibility(View.VISIBLE);
        baseListTitle.setBackgroundColor(0xFF1A1A1A);
        baseListTitle.setTitle("我的专属视频");
        baseListTitle.setTitleColor(Color.parseColor("#ffffff"));
        baseListTitle.setLeftImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter reports row actions through these two callbacks; each opens a CommonDialog
        // on the child fragment manager.
        mAdapter = new VlogOwnerListAdapter(this, new VlogOwnerListAdapter.BtnClickListener() {
            @Override
            public void delete(VlogOwnerBean signBean) {

                // Deletion happens only from the confirm button; cancel or tapping outside
                // (setOutCancel(true)) leaves the item alone.
                CommonDialog.newInstance().setLayoutId(R.layout.dialog_delete_vlog)
                        .setConvertListener((holder, dialog) -> {
                            holder.getView(R.id.txt_cancel).setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            holder.getView(R.id.txt_sure).setOnClickListener(v -> {
                                dialog.dismiss();
                                deleteVideo(signBean.getVideoId());
                            });
                        })
                        .setMargin(30).setOutCancel(true).setDimAmout(0.5f).setGravity(Gravity.CENTER)
                        .show(getChildFragmentManager());
            }

            @Override
            public void more(VlogOwnerBean signBean, RecyclerViewHolder viewHolder) {

                // Bottom action sheet for one row, offering download, share and rename.
                CommonDialog.newInstance().setLayoutId(R.layout.dialog_vlog_more)
                        .setConvertListener((holder, dialog) -> {
                            holder.getView(R.id.but_cannel).setOnClickListener(v -> {
                                dialog.dismiss();
                            });

                            holder.getView(R.id.txt_action_down).setOnClickListener(v -> {
                                // Puts the row into state 0 under its video URL before asking for
                                // permissions. If permission is denied, no download starts and the
                                // row stays in that state.
                                mAdapter.updateBtState(signBean.getVideoUrl(), true, 0);
                                dialog.dismiss();
                                // requestEachCombined emits one combined Permission, which is
                                // granted only when both storage permissions are granted.
                                new RxPermissions(requireActivity()).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Throwable {
                                        if (permission.granted) {
                                            fileDownLoad(signBean);
                                        } else {
                                            ToastUtil.toast("下载功能需要允许读写文件权限");
                                        }
                                    }
                                });
                            });

                            holder.getView(R.id.txt_action_share).setOnClickListener(v -> {
                                dialog.dismiss();
                                // The share payload uses the video URL, the name as title and
                                // description, and the cover image as the thumbnail. It is built
                                // once and reused by whichever platform button is pressed.
                                UMVideo umWeb = new UMVideo(signBean.getVideoUrl());
                                umWeb.setTitle(signBean.getVideoName());//视频的标题
                                UMImage image = new UMImage(requireActivity(), signBean.getVideoImg());
                                umWeb.setThumb(image);  //视频的缩略图
                                umWeb.setDescription(signBean.getVideoName());//视频的描述
                                // Every share outcome is only logged; the user gets no feedback
                                // from this callback.
                                ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
                                    @Override
                                    public void onResult() {
                                        LogUtil.i("shareUM", "onResult");
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        LogUtil.i("shareUM", "onError" + throwable.toString());
                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtil.i("shareUM", "onCancel");
                                    }
                                };
                                // Second dialog whose buttons pick the share target; each button
                                // closes the dialog before calling ShareUtils.shareVideo.
                                CommonDialog.newInstance().setLayoutId(R.layout.layout_show_qr)
                                        .setConvertListener((shareHolder, shareDialog) -> {
                                            shareHolder.getView(R.id.btn_dialog_qr_cancel)
                                                    .setOnClickListener(v1 -> {
                                                        shareDialog.dismiss();
                                                    });

                                            shareHolder.getView(R.id.btn_dialog_qr_wechat_friend)
                                                    .setOnClickListener(v1 -> {
                                                        shareDialog.dismiss();
                                                        ShareUtils.shareVideo(requireActivity(), SHARE_MEDIA.WEIXIN, umWeb, shareCallBack);
                                                    });
                                            shareHolder.getView(R.id.btn_dialog_qr_wechat_line)
                                                    .setOnClickListener(v1 -> {
                                                        shareDialog.dismiss();
                                                        ShareUtils.shareVideo(requireActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, umWeb, shareCallBack);
                                                    });
                                            // This button shares to QZONE despite its id.
                                            shareHolder.getView(R.id.btn_dialog_qr_download)
                                                    .setOnClickListener(v1 -> {
                                                        shareDialog.dismiss();
                                                        ShareUtils.shareVideo(requireActivity(), SHARE_MEDIA.QZONE, umWeb, shareCallBack);
                                                    });
                                            shareHolder.getView(R.id.btn_dialog_qr_qq)
                                                    .setOnClickListener(v1 -> {
                                                        shareDialog.dismiss();
                                                        ShareUtils.shareVideo(requireActivity(), SHARE_MEDIA.QQ, umWeb, shareCallBack);
                                                    });
                                        })
                                        .setMargin(10).setOutCancel(true).setDimAmout(0.5f).setGravity(Gravity.BOTTOM)
                                        .show(getChildFragmentManager());
                            });

                            holder.getView(R.id.txt_action_modify).setOnClickListener(v -> {
                                dialog.dismiss();
                                CommonDialog.newInstance().setLayoutId(R.layout.dialog_modify_name)
                                        .setConvertListener((dialogHolder, dialogFragment) -> {
                                            dialogHolder.getView(R.id.txt_cancel).setOnClickListener(v1 -> {
                                                dialogFragment.dismiss();
                                            });

                                            // The EditText is looked up once when the dialog view
                                            // is bound, and the confirm handler reads its text at
                                            // click time.
                                            EditText editText = (EditText) dialogHolder.getView(R.id.et_input_name);
                                            dialogHolder.getView(R.id.txt_sure).setOnClickListener(v1 -> {
                                                dialogFragment.dismiss();
                                                // Blank input is dropped silently: the dialog has
                                                // already been dismissed and no request is sent.
                                                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                                                    modifyVideo(signBean.getVideoId(), editText.getText().toString());
                                                }
                                            });
                                        })
                                        .setMargin(30).setOutCancel(true).setDimAmout(0.5f).setGravity(Gravity.CENTER)
                                        .show(getChildFragmentManager());
                            });
                        })
                        .setMargin(30).setOutCancel(true).setDimAmout(0.5f).setGravity(Gravity.BOTTOM)
                        .show(getChildFragmentManager());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setNestedScrollingEnabled(true);
    }


    @Override
    protected void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the cursor before the request; handleError in getExclusiveVideos undoes this if
        // the page fails.
        mPage++;
        getExclusiveVideos(mPage);
    }

    @Override
    protected void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resets the cursor so that later load-more calls continue from page 2.
        mPage = 1;
        getExclusiveVideos(1);
    }


    /**
     * Runs the request on the IO scheduler and handles the result on the main thread, so the
     * adapter and refresh layout are only touched on the UI thread.
     */
    private void getExclusiveVideos(int page) {
        HttpServerHolder.getInstance().getServer().getExclusiveVideos(page, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<VlogOwnerBean>>(getActivity(), false) {
                    @Override
                    public void handleResponseData(BasePageResponse<VlogOwnerBean> response) {
                        // Called for every successful response, including load-more pages, so any
                        // refresh spinner stops either way.
                        mRefreshLayout.finishRefresh();
                        if (response != null) {
                            if (response.getRecords() != null && response.getRecords().size() > 0) {
                                List<VlogOwnerBean> list = response.getRecords();
                                // Page 1 replaces the whole list. A later page is appended: with
                                // 20 rows shown and 20 new records, the new rows are inserted at
                                // positions 20 to 39.
                                if (page == 1) {
                                    mAdapter.refresh(list);
                                    showContent();
                                } else {
                                    int localSize = mAdapter.getItemCount();
                                    mAdapter.getData().addAll(list);
                                    mAdapter.notifyItemRangeInserted(localSize, list.size());
                                }
                                // A short page marks the end: for example, 7 records with
                                // mPageSize 20 disables further load-more.
                                if (list.size() < mPageSize) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }
                            } else {
                                // An empty page also ends paging. The empty view is shown only for
                                // page 1, so an empty later page keeps the rows already shown.
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                                if (page == 1) {
                                    showEmpty();
                                }
                            }
                        } else {
                            // A null response finishes load-more as failed and leaves mPage
                            // unchanged.
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable throwable) {
                        // A first-page failure shows the failed state and returns true without
                        // calling super.handleError.
                        if (page == 1) {
                            showFailed();
                            return true;
                        }
                        // Rolls back only if no refresh has reset the cursor in the meantime. For
                        // example, if page 3 fails while mPage is still 3, mPage becomes 2 and the
                        // next load-more retries page 3.
                        if (mPage == page) {
                            mPage--;
                        }
                        mRefreshLayout.finishLoadMore(false);
                        return super.handleError(throwable);
                    }
                });
    }

    /**
     * Deletes on the server and, only on a true result, reloads from page 1 so the removed row
     * disappears.
     */
    private void deleteVideo(String videoId) {
        HttpServerHolder.getInstance().getServer().deleteExclusiveVideos(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getActivity(), false) {
                    @Override
                    public void handleResponseData(Boolean objectBasePageResponse) {

                        // Boolean.TRUE.equals treats a null body the same as false.
                        if (Boolean.TRUE.equals(objectBasePageResponse)) {
                            ToastUtil.toast("删除成功");
                            mPage = 1;
                            getExclusiveVideos(1);
                        } else {
                            ToastUtil.toast("删除失败");
                        }

                    }

                    @Override
                    public boolean handleError(Throwable throwable) {
                        ToastUtil.toast("删除失败，请重试");
                        return super.handleError(throwable);
                    }
                });
    }

    /**
     * Sends the new name for the video and, on a true result, reloads from page 1 to show it;
     * false, null or an error only shows a toast.
     */
    private void modifyVideo(String videoId, String validData) {
        HttpServerHolder.getInstance().getServer().modifyExclusiveVideos(videoId, validData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getActivity(), true) {
                    @Override
                    public void handleResponseData(Boolean objectBasePageResponse) {
                        if (Boolean.TRUE.equals(objectBasePageResponse)) {
                            ToastUtil.toast("修改成功");
                            mPage = 1;
                            getExclusiveVideos(1);
                        } else {
                            ToastUtil.toast("修改失败，请重试");
                        }
                    }

                    @Override
                    public boolean handleError(Throwable throwable) {
                        ToastUtil.toast("修改失败，请重试");
                        return super.handleError(throwable);
                    }
                });
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * Returns a literal rather than mPageSize; the two values agree at 20.
     */
    @Override
    protected int getPageSize() {
        return 20;
    }

    /**
     * Takes the file name from the text after the last '/' in the URL, so "…/v/a.mp4" becomes
     * "a.mp4". If the URL has no '/', the whole URL is used. The file goes into the Download
     * folder of external storage. The task is created through the activity, while the listener is
     * registered on this fragment. The returned task id is stored on the bean.
     */
    private void fileDownLoad(VlogOwnerBean signBean) {
        String url = signBean.getVideoUrl();
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String filePath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
        long taskId = Aria.download(getActivity())
                .load(url)
                .setFilePath(filePath)
                .create();
        signBean.setTaskId(taskId);

    }

    /**
     * This and the other callbacks that only log leave the row state untouched.
     */
    public void onWait(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + "_wait");
    }

    public void onPre(DownloadTask task) {
        Log.d(TAG, "准备下载");
        // Resets the row to state 0 when the task is being prepared, matching the state set on the
        // download tap.
        mAdapter.updateBtState(task.getKey(), true, 0);
    }

    public void onTaskStart(DownloadTask task) {
        Log.d(TAG, "开始下载");
        // Passes 4 as the row state when the transfer starts, before any onTaskRunning percent
        // arrives.
        mAdapter.updateBtState(task.getKey(), true, 4);
    }

    public void onTaskResume(DownloadTask task) {
        Log.d(TAG, "恢复下载");
    }

    public void onTaskPre(DownloadTask task) {
    }

    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    public void onTaskStop(DownloadTask task) {
        Log.d(TAG, "停止下载");
    }


    public void onTaskCancel(DownloadTask task) {
        Log.d(TAG, "删除任务");

    }

    public void onTaskFail(DownloadTask task, Exception e) {
        Log.d(TAG, "下载失败");
        // The null check guards task.getKey(); without a task there is no row key to update.
        if (task != null) {
            // 传一个state 默认未下载
            mAdapter.updateBtState(task.getKey(), true, 0);
        }
    }

    public void onTaskRunning(DownloadTask task) {
        // The task percent, from 0 to 100, is passed straight through as the row state, so the row
        // tracks progress.
        int p = task.getPercent();  //任务进度百分比
        mAdapter.updateBtState(task.getKey(), true, p);
        Log.d(TAG, "PP = " + task.getPercent());
        Log.d(TAG, "PP = " + task.getKey());
    }

    public void onTaskComplete(DownloadTask task) {
        ToastUtil.toast("下载完成：" + task.getEntity().getFileName());
        // Sets the row state to 100 before registering the file, so the row shows completion even
        // if media registration fails.
        mAdapter.updateBtState(task.getKey(), true, 100);
        //刷新MediaStore，使下载的视频立即显示在系统相册中
        //path：要刷新的文件的绝对路径；mimeType：刷新文件的mimeType
        // 根据版本保存
        if (Build.VERSION.SDK_INT >= 29) {
            // 在子线程中把数据添加到媒体库，防止阻塞UI
            // Android 10（Q） 及以上手机的适配方式，把视频添加到媒体库
            ThreadUtils.runOnSubThread(() -> MediaStoreUtils.saveVideoToMediaStore(requireContext(), task.getFilePath()));
        } else {
            // Always scans with the "video/mp4" type and no completion callback, so the app is not
            // told when the scan finishes.
            MediaScannerConnection.scanFile(requireContext(), new String[]{task.getFilePath()}, new String[]{"video/mp4"}, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the view is gone, so download events no longer reach mAdapter or
        // requireContext() for a destroyed view.
        Aria.download(this).unRegister();
    }

}
