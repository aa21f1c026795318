/*
 * Starts the app by creating the shared HTTP server and then holding the rest of startup behind a
 * one-time privacy-protocol consent stored in preferences. Once consent is known, handleAgree sets
 * up the web core, image, payment, video-cache, share and push helpers and requests the first page
 * of videos. Either outcome of that request then opens HomeActivity. The server must be stored in
 * HttpServerHolder before handleAgree runs, because requestVideoList reads it from there. The
 * fetched list is kept in VideoListHelper, and its first video is pre-downloaded.
 */
package com.belnolio.webApplication.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.utils.VideoSetUtl;
import com.tencent.liteav.superplayer.model.utils.VideoUtil;
import com.priredex.network.net.HttpManager;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.PayUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.ShareUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.application.VisionTripApplication;
import com.belnolio.webApplication.net.HttpApi;
import com.belnolio.webApplication.net.HttpApiServer;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.util.VideoListHelper;
import com.belnolio.webApplication.view.PrivateProtocolDialog;
import com.belnolio.webview.WebViewCoreBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    /**
     * Subscription of the startup video request. It is set in onSubscribe and disposed in
     * onDestroy, so a response that arrives after the activity is gone does not call openHome.
     */
    private Disposable videoListDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GlobalNetDataHolder.init(this);
        // Builds the API client for this base URL from the HttpApi and HttpApiServer types and
        // stores it in the HttpServerHolder singleton. requestVideoList here and
        // VlogTemplateListActivity read it back through getServer().
        HttpServerHolder.getInstance().setServer(HttpManager.getInstance().createHttpServer(
                "https://miniapp.app-backend.example/", HttpApi.class, HttpApiServer.class));
        // Called last so that the server above already exists when handleAgree fetches videos.
        showProtocolDialog();
    }

    private void showProtocolDialog() {
        // Only onAgree writes this flag, so a user who has agreed skips the dialog on later
        // launches. Disagreeing leaves the flag unchanged.
        boolean isShowed = SPUtils.getInstance().getBooleanValue(getContext(), "private_protocol",
                "is_showed");
        if (!isShowed) {
            PrivateProtocolDialog privateProtocolDialog = new PrivateProtocolDialog(this, new PrivateProtocolDialog.ProtocolCallBack() {
                @Override
                public void onDisagree(Dialog dialog) {
                    dialog.dismiss();
                    // Declining closes the splash without any of the initialization in
                    // handleAgree.
                    finish();
                }

                @Override
                public void onAgree(Dialog dialog) {
                    // Initialization starts first, and the consent flag is saved only on this
                    // path.
                    handleAgree();
                    dialog.dismiss();
                    SPUtils.getInstance().setBooleanValue(getContext(), "private_protocol",
                            "is_showed", true);
                }
            });
            privateProtocolDialog.show();
        } else {
            // Consent was already given, so startup continues without the dialog.
            handleAgree();
        }
    }

    private void handleAgree() {
        WebViewCoreBuilder.initWebCore(getContext());
        GlideUtil.init();
        PayUtil.init(getContext());
        VideoSetUtl.openVideoCache(this);
        ShareUtils.init(this);
        VideoUtil.openLocalFileCache(this);
        // The request is asynchronous and its callbacks are posted to the main thread, so push
        // registration below runs before the home screen opens.
        requestVideoList();
        //推送注册
        VisionTripApplication.registerPush(getApplication());
    }

    private void openHome() {
        // Finishing removes the splash from the back stack, so pressing back from home does not
        // return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * 获取视频列表
     */
    private void requestVideoList() {
        // Fetches page 1 with 10 records. A success or failure response opens home through
        // onComplete, after handleResponseData or handleResponseFail has run.
        HttpServerHolder.getInstance().getServer().getVideoList(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BasePageResponse<VideoListResponse>>(getContext(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Kept so onDestroy can dispose the request.
                        videoListDisposable = d;
                    }

                    @Override
                    public void handleResponseData(BasePageResponse<VideoListResponse> bean) {
                        // A missing or empty record list leaves VideoListHelper unchanged, and the
                        // home screen still opens.
                        if (bean != null && bean.getRecords() != null && bean.getRecords().size() > 0) {
                            VideoListHelper.getInstance().setVideoList(bean.getRecords());
                            /**
                             * 视频预加载
                             */
                            if (!TextUtils.isEmpty(bean.getRecords().get(0).getVideoUrl())) {
                                // Only the first record is pre-downloaded, and only when its URL
                                // is non-empty.
                                VideoUtil.startPreDownload(SplashActivity.this, bean.getRecords().get(0).getVideoUrl());
                            }
                        }
                    }

                    @Override
                    public boolean handleResponseFail(BaseResponse<BasePageResponse<VideoListResponse>> baseResponse) {
                        return super.handleResponseFail(baseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A network error must not leave the user on the splash, so this path also
                        // opens home. An Rx stream ends with either onError or onComplete, not
                        // both, so home opens once.
                        openHome();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        openHome();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips a subscription that never started or has already ended.
        if (videoListDisposable != null && !videoListDisposable.isDisposed()) {
            videoListDisposable.dispose();
        }
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }
}
