// Stand-in for Glide (no reachable registry serves it): fetches and decodes an image off the main thread and delivers it on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike Glide, nothing is cached, so each request fetches and decodes again, and images are only
 * halved until no side exceeds 2048 pixels rather than fitted to the target's size.
 */
public final class RequestBuilder {

    private static final String TAG = "Glide";
    /** Largest decoded side; bigger images are subsampled. */
    private static final int MAX_SIDE = 2048;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    /** Image URLs follow RetrofitUrlManager's global domain too, like the app's API clients. */
    private static final OkHttpClient CLIENT = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
    /** The latest request for each view (main thread only), so a recycled view shows only its newest image. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private interface Callback {
        void onLoaded(Drawable drawable);
    }

    private final Context context;
    private final String model;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Glide's version asserts the main thread, returns the target and cancels the view's earlier
     * request; this one returns nothing, checks no thread and lets the earlier load run on with
     * its result dropped.
     */
    public void into(ImageView view) {
        LATEST.put(view, this);
        view.setImageDrawable(null);
        start(drawable -> {
            if (LATEST.get(view) != this) {
                return;
            }
            LATEST.remove(view);
            if (drawable != null) {
                view.setImageDrawable(drawable);
            }
        });
    }

    public void into(SimpleTarget<Drawable> target) {
        start(drawable -> {
            // A failed load calls nothing on the target, where Glide would call onLoadFailed.
            if (drawable != null) {
                target.onResourceReady(drawable, null);
            }
        });
    }

    private void start(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Drawable drawable = null;
            try {
                Bitmap bitmap = decode(readBytes());
                if (bitmap == null) {
                    throw new IOException("Cannot decode image: " + model);
                }
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Load failed for " + model, e);
            }
            Drawable result = drawable;
            main.post(() -> callback.onLoaded(result));
        });
    }

    private byte[] readBytes() throws IOException {
        if (model == null || model.isEmpty()) {
            throw new IOException("No image source");
        }
        if (model.startsWith("http://") || model.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(model).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpException(response.message(), response.code());
                }
                return response.body().bytes();
            }
        }
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        InputStream in = scheme != null && (scheme.equals("content") || scheme.equals("file") || scheme.equals("android.resource"))
                ? context.getContentResolver().openInputStream(uri)
                : new FileInputStream(model);
        if (in == null) {
            throw new IOException("Cannot open " + model);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
