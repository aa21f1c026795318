// Stand-in for XUI MediaLoader (no reachable registry serves XUI): loads images through Glide, as the rest of this app does.
package com.xuexiang.xui.widget.imageview.preview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xuexiang.xui.widget.imageview.preview.loader.ISimpleTarget;

import java.util.Map;
import java.util.WeakHashMap;

public class MediaLoader {

    private static final MediaLoader INSTANCE = new MediaLoader();

    /** The latest request for each view (main thread only), so a recycled view shows only its newest image. */
    private final Map<ImageView, Object> mLatest = new WeakHashMap<>();

    public static MediaLoader get() {
        return INSTANCE;
    }

    /**
     * Shows the image at {@code path} in {@code imageView}, then calls {@code target.onResourceReady()}.
     * Glide's stand-in reports no failures, so {@code onLoadFailed} is not called.
     */
    public void displayImage(Fragment fragment, String path, ImageView imageView, ISimpleTarget target) {
        Object request = new Object();
        mLatest.put(imageView, request);
        imageView.setImageDrawable(null);
        Glide.with(imageView).load(path).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (mLatest.get(imageView) != request) return;
                mLatest.remove(imageView);
                imageView.setImageDrawable(resource);
                if (target != null) target.onResourceReady();
            }
        });
    }
}
