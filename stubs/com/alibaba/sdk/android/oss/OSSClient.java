// Stand-in for Alibaba OSS OSSClient (no reachable registry serves it): uploads a file with an HTTP PUT to https://<bucket>.<endpoint host>/<objectKey>.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * The request goes through RetrofitUrlManager, so with a global domain set it reaches the local
 * backend at path /<objectKey>, which keeps the bytes and serves them back on GET. Progress and
 * completion are reported on the main thread. Requests carry the STS token but are not signed.
 */
public class OSSClient {

    /**
     * Callbacks are posted to the main looper here, whereas the SDK's OSSClient calls its
     * completion and progress callbacks on a background thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HttpUrl endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final OkHttpClient client;

    /** endpoint: e.g. "https://oss-cn-shenzhen.aliyuncs.com" (https when no scheme is given). */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = HttpUrl.get(endpoint.contains("://") ? endpoint : "https://" + endpoint);
        this.credentialProvider = credentialProvider;
        // The context and configuration arguments are ignored, so no ClientConfiguration setting
        // such as timeouts or retry count applies; the SDK's OSSClient applies them.
        this.client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
    }

    /** Uploads on a worker thread. */
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        File file = new File(request.getUploadFilePath());
        HttpUrl url = endpoint.newBuilder()
                .host(request.getBucketName() + "." + endpoint.host())
                .encodedPath("/")
                .addPathSegments(request.getObjectKey())
                .build();
        Request.Builder http = new Request.Builder().url(url).put(new FileBody(file, request));
        String token = credentialProvider == null ? null : credentialProvider.getSecurityToken();
        if (token != null) {
            http.header("x-oss-security-token", token);
        }
        Call call = client.newCall(http.build());
        // The SDK's asyncPutObject returns an OSSAsyncTask that can be cancelled or waited on;
        // this stub returns nothing and starts a bare thread, so the caller has no handle on the
        // upload.
        new Thread(() -> {
            if (!file.isFile()) {
                fail(completedCallback, request, new ClientException("file not found: " + file, null), null);
                return;
            }
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    PutObjectResult result = new PutObjectResult(response.code(), response.header("ETag"));
                    main.post(() -> completedCallback.onSuccess(request, result));
                } else {
                    String body = response.body() == null ? "" : response.body().string();
                    fail(completedCallback, request, null, new ServiceException(response.code(), body));
                }
            } catch (IOException e) {
                fail(completedCallback, request, new ClientException(e.toString(), e), null);
            }
        }, "oss-upload").start();
    }

    private void fail(OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, PutObjectRequest request,
                      ClientException clientException, ServiceException serviceException) {
        main.post(() -> callback.onFailure(request, clientException, serviceException));
    }

    /** The file's bytes, reporting progress (at most once per percent) as they are sent. */
    private final class FileBody extends RequestBody {
        private final File file;
        private final PutObjectRequest request;

        FileBody(File file, PutObjectRequest request) {
            this.file = file;
            this.request = request;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.get(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            long total = file.length();
            long sent = 0;
            long lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    long percent = total == 0 ? 100 : sent * 100 / total;
                    if (progress != null && percent != lastPercent) {
                        lastPercent = percent;
                        long current = sent;
                        main.post(() -> progress.onProgress(request, current, total));
                    }
                }
            }
        }
    }
}
