// Stand-in for the Aliyun short-video SDK's crop job (no reachable registry serves it): no encoder exists here, so the output file is a copy of the input.
package com.aliyun.svideosdk.crop.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies CropParam's input to its output on a worker thread; progress and the outcome are posted to the main thread. */
final class CopyCrop implements AliyunICrop {

    private static final int ERROR_PARAM = -1;
    private static final int ERROR_IO = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private CropParam param;
    private CropCallback callback;
    private volatile boolean disposed;

    @Override
    public void setCropParam(CropParam param) {
        this.param = param;
    }

    @Override
    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public int startCrop() {
        if (param == null || param.getInputPath() == null || param.getOutputPath() == null
                || !new File(param.getInputPath()).isFile()) {
            return ERROR_PARAM;
        }
        File input = new File(param.getInputPath());
        File output = new File(param.getOutputPath());
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            try {
                copy(input, output);
            } catch (IOException e) {
                output.delete();
                report(c -> c.onError(ERROR_IO));
                return;
            }
            if (disposed) {
                output.delete();
                return;
            }
            long took = SystemClock.elapsedRealtime() - start;
            report(c -> c.onComplete(took));
        }, "alivc-crop").start();
        return 0;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    private void copy(File input, File output) throws IOException {
        File dir = output.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long total = input.length();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            for (int n; !disposed && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total == 0 ? 100 : (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    report(c -> c.onProgress(percent));
                }
            }
        }
    }

    private interface Report {
        void to(CropCallback callback);
    }

    /** Posts a report to the main thread; it is dropped if the job was disposed meanwhile or has no callback. */
    private void report(Report report) {
        main.post(() -> {
            CropCallback current = callback;
            if (!disposed && current != null) {
                report.to(current);
            }
        });
    }
}
