/*
 * Shows a poster made of a cover image and a QR code of the share link, with one button that saves
 * the poster to the gallery and one that shares the video to WeChat Moments through the Umeng
 * share SDK. Link, cover and title each come from the share bean, and the current video is used
 * only when the bean's value is empty and a video was passed. QR encoding and the gallery write
 * run on the ThreadUtils pool, and their results return to the main thread before any view or
 * toast is touched.
 */
package com.belnolio.webApplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;


import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.ShareVideoBean;
import com.belnolio.webApplication.util.ThreadUtils;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.IOException;
import java.io.OutputStream;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 首页视频分享：封面 + 视频网页地址的二维码拼成海报，可存到相册，或把视频分享到微信朋友圈。
 * 视频信息以 getWechatVideoCode 返回的 ShareVideoBean 为准，缺的再用当前视频 video 补。
 */
public class VideoShareDialog extends Dialog {

    private static final String TAG = "VideoShareDialog";

    private final Activity mActivity;
    private final ShareVideoBean mShareBean;
    private final VideoListResponse mVideo;
    /**
     * The poster area; savePoster draws exactly this view, so its bounds are the saved image's
     * bounds.
     */
    private View rlTop;

    public VideoShareDialog(Activity activity, ShareVideoBean shareBean) {
        // With no video there is no fallback, so every value comes from the share bean alone.
        this(activity, shareBean, null);
    }

    public VideoShareDialog(Activity activity, ShareVideoBean shareBean, VideoListResponse video) {
        super(activity);
        mActivity = activity;
        mShareBean = shareBean;
        mVideo = video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_wechat_line);
        // A transparent window background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Width is the screen width minus 30dp on each side; on a 1080px screen at density 3 that
        // is 1080 - 180 = 900px.
        getWindow().setLayout(SizeUtil.getScreenW(mActivity) - 2 * SizeUtil.dp2px(30), ViewGroup.LayoutParams.WRAP_CONTENT);

        rlTop = findViewById(R.id.rl_top);
        ImageView ivBg = findViewById(R.id.iv_bg);
        ImageView ivQr = findViewById(R.id.iv_qr);
        if (!TextUtils.isEmpty(coverUrl())) {
            GlideUtil.load(mActivity, coverUrl(), ivBg);
        }
        // 二维码在子线程生成
        String link = link();
        // The QR bitmap is 72dp square; the link is read on the main thread and captured by the
        // task, so the worker reads no dialog state.
        int qrSize = SizeUtil.dp2px(72);
        ThreadUtils.runOnSubThread(() -> {
            Bitmap qr = QRCodeEncoder.syncEncodeQRCode(link, qrSize);
            if (qr != null) {
                // Views may only be changed on the main thread, so the bitmap is posted to the QR
                // view; if encoding returns null, the QR view stays empty.
                ivQr.post(() -> ivQr.setImageBitmap(qr));
            }
        });

        findViewById(R.id.but_xc).setOnClickListener(v -> savePoster());
        findViewById(R.id.but_share_line).setOnClickListener(v -> shareToLine());
    }

    /** 视频网页地址，没有就用视频地址 */
    private String link() {
        // Falls back only when the bean's URL is empty and a video exists; with no video the
        // bean's value is returned even if it is empty.
        if (!TextUtils.isEmpty(mShareBean.getCompatibleWebUrl()) || mVideo == null) {
            return mShareBean.getCompatibleWebUrl();
        }
        return mVideo.getVideoUrl();
    }

    private String coverUrl() {
        // Same rule as link(): the bean's value first, the video's only when the bean's is empty.
        if (!TextUtils.isEmpty(mShareBean.getCoverUrl()) || mVideo == null) {
            return mShareBean.getCoverUrl();
        }
        return mVideo.getVideoCoverUrl();
    }

    private String title() {
        if (!TextUtils.isEmpty(mShareBean.getTitle()) || mVideo == null) {
            return mShareBean.getTitle();
        }
        return mVideo.getVideoTitle();
    }

    private void shareToLine() {
        // An empty link after fallback leaves nothing to share, so the user sees an error and no
        // share starts.
        if (TextUtils.isEmpty(link())) {
            ToastUtil.error("分享数据获取异常");
            return;
        }
        UMVideo umVideo = new UMVideo(link());
        // The title doubles as the description.
        umVideo.setTitle(title());
        umVideo.setDescription(title());
        if (!TextUtils.isEmpty(coverUrl())) {
            umVideo.setThumb(new UMImage(mActivity, coverUrl()));
        }
        // On success a toast shows and the dialog closes; an error only shows a toast and leaves
        // the dialog open; start and cancel do nothing.
        new ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umVideo)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.success("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.error("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }

    /**
     * 把海报（封面 + 二维码）画成图片存入相册
     */
    private void savePoster() {
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects zero dimensions,
        // so the tap is ignored.
        if (rlTop.getWidth() == 0 || rlTop.getHeight() == 0) {
            return;
        }
        // The view is drawn here on the main thread; only the file write goes to the worker, and
        // its toast comes back through runOnUiThread.
        Bitmap poster = Bitmap.createBitmap(rlTop.getWidth(), rlTop.getHeight(), Bitmap.Config.ARGB_8888);
        rlTop.draw(new Canvas(poster));
        ContentResolver resolver = mActivity.getContentResolver();
        ThreadUtils.runOnSubThread(() -> {
            boolean saved = saveImage(resolver, poster);
            mActivity.runOnUiThread(() -> {
                if (saved) {
                    ToastUtil.success("已保存到相册");
                } else {
                    ToastUtil.error("保存失败");
                }
            });
        });
    }

    private static boolean saveImage(ContentResolver resolver, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps file names apart, in the form share_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from API level 29 (Q), so older versions leave it
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the MediaStore row could not be created, so nothing is written.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream or a failed JPEG compress at quality 90 takes the same failure path as
            // an I/O error.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("write failed: " + uri);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "save poster failed", e);
            // Removes the row inserted above, so a failed save leaves no empty image entry in the
            // gallery.
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
