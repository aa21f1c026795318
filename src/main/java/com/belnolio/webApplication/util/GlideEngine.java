package com.belnolio.webApplication.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 相册、选图列表的图片加载（Glide），图片都按 centerCrop 铺满
 */
public class GlideEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /**
     * 相册封面
     */
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadCenterCrop(context, url, imageView);
    }

    /**
     * 列表格子图片
     */
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadCenterCrop(context, url, imageView);
    }

    /**
     * 列表格子占位图（本地资源）
     */
    public void loadGridImage(Context context, int resId, ImageView imageView) {
        // 先发一个空请求顶掉这个复用 view 上还没回来的图片，免得它盖住占位图
        Glide.with(context).load(null).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resId);
    }

    public void loadCenterCrop(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).into(imageView);
    }
}
