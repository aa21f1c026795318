// Stand-in internals for Tencent LiteAV (not SDK API): fetches a video URL's first bytes on OkHttp's threads into the cache folder (a file on the device is taken where it is) and reports on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TXCacheFetch {

    /** Error code for a URL OkHttp cannot request or a failed connection. */
    public static final int ERR_NETWORK = -1;

    public interface Listener {
        void onDone(long bytes, long millis);

        void onFail(int code, String msg);
    }

    private static OkHttpClient client;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;
    private Call call;

    private TXCacheFetch() {
    }

    /**
     * Fetches at most maxBytes of url into folderPath (null: the global cache folder, else the
     * app's cache dir), keeping at most maxItems files there (0: any number).
     */
    public static TXCacheFetch start(Context context, String url, long maxBytes, String folderPath,
                                     int timeoutSec, int maxItems, Listener listener) {
        TXCacheFetch fetch = new TXCacheFetch();
        File local = new File(url);
        if (local.isAbsolute()) {
            fetch.deliver(() -> {
                if (local.isFile()) {
                    listener.onDone(Math.min(local.length(), maxBytes), 0);
                } else {
                    listener.onFail(ERR_NETWORK, "no such file: " + url);
                }
            });
            return fetch;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).header("Range", "bytes=0-" + (maxBytes - 1)).build();
        } catch (RuntimeException e) {
            fetch.deliver(() -> listener.onFail(ERR_NETWORK, "bad url: " + url));
            return fetch;
        }
        String path = folderPath != null ? folderPath : TXPlayerGlobalSetting.cacheFolderPath;
        File folder = path != null ? new File(path) : new File(context.getCacheDir(), "txvodcache");
        File file = new File(folder, Integer.toHexString(url.hashCode()));
        long started = SystemClock.elapsedRealtime();
        fetch.call = client(timeoutSec).newCall(request);
        fetch.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fetch.deliver(() -> listener.onFail(ERR_NETWORK, String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fetch.deliver(() -> listener.onFail(r.code(), "HTTP " + r.code() + " " + r.message()));
                        return;
                    }
                    long bytes = save(r.body(), maxBytes, folder, file);
                    trim(folder, TXPlayerGlobalSetting.maxCacheSizeMB * 1024L * 1024L, maxItems);
                    long millis = SystemClock.elapsedRealtime() - started;
                    fetch.deliver(() -> listener.onDone(bytes, millis));
                } catch (IOException e) {
                    fetch.deliver(() -> listener.onFail(ERR_NETWORK, String.valueOf(e)));
                }
            }
        });
        return fetch;
    }

    /** Stops the fetch; its listener is not called any more. */
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private void deliver(Runnable report) {
        main.post(() -> {
            if (!canceled) {
                report.run();
            }
        });
    }

    private static synchronized OkHttpClient client(int timeoutSec) {
        if (client == null) {
            client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        }
        if (timeoutSec <= 0) {
            return client;
        }
        return client.newBuilder()
                .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                .readTimeout(timeoutSec, TimeUnit.SECONDS)
                .build();
    }

    /** Writes through a temp file, so a concurrent fetch of the same URL never leaves a mixed file. */
    private static long save(ResponseBody body, long maxBytes, File folder, File file) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File tmp = File.createTempFile("tx-" + file.getName(), ".tmp", folder);
        long total = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while (total < maxBytes && (n = in.read(buf, 0, (int) Math.min(buf.length, maxBytes - total))) != -1) {
                out.write(buf, 0, n);
                total += n;
            }
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot write " + file);
        }
        return total;
    }

    /** Deletes the oldest cached files until both caps hold (0: no cap). */
    private static synchronized void trim(File folder, long maxBytes, int maxItems) {
        File[] files = folder.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (File f : files) {
            boolean over = (maxItems > 0 && count > maxItems) || (maxBytes > 0 && size > maxBytes);
            if (!over) {
                break;
            }
            size -= f.length();
            count--;
            f.delete();
        }
    }
}
