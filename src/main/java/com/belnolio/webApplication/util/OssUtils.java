/*
 * Uploads one local file to OSS with temporary STS credentials. startUploadFile builds a fresh
 * client for each call from the caller's OSSUploadFile, names the object under a folder chosen by
 * isVlog, and starts an asynchronous put. Progress, success and failure are passed unchanged to
 * the caller's UpLoadCallback. Calls share nothing but the constant endpoint and bucket.
 */
package com.belnolio.webApplication.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belnolio.webApplication.net.bean.OSSUploadFile;

import java.io.File;
import java.util.UUID;

/**
 * 阿里云 OSS 上传。凭证是 file/credential 返回的 STS 临时凭证（OSSUploadFile），
 * 调用方用 SPUtils 以 spName/spKey 缓存到过期为止。
 * 上传后的地址：https://<bucket>.oss-cn-shenzhen.aliyuncs.com/<objectKey>
 */
public class OssUtils {

    /** 缓存 STS 凭证用的 SharedPreferences 文件名和 key */
    public static String spName = "oss_upload";
    public static String spKey = "oss_upload_file";

    private static final String ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    private static final String BUCKET_NAME = "your-oss-bucket";

    private static final OssUtils INSTANCE = new OssUtils();

    private OssUtils() {
    }

    public static OssUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 上传文件，回调都在主线程
     *
     * @param isVlog true 为 vlog 素材（放 vlog/ 下），false 为头像（放 avatar/ 下）
     */
    public void startUploadFile(Context context, File file, OSSUploadFile uploadFile, boolean isVlog, UpLoadCallback callback) {
        // A null file fails at once through the same onFailure path, with a null request and no
        // service exception. uploadFile is not checked, so a null one throws on the next line.
        if (file == null) {
            callback.onFailure(null, new ClientException("no file to upload", null), null);
            return;
        }
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                uploadFile.getAccessKeyId(), uploadFile.getAccessKeySecret(), uploadFile.getSecurityToken());
        // The client gets the application context, so it does not hold an activity. Because a new
        // client is built per upload, each call uses the credentials it was given.
        OSSClient client = new OSSClient(context.getApplicationContext(), ENDPOINT, provider, new ClientConfiguration());

        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot is kept. For example, "clip.final.mp4" with isVlog true
        // gives "vlog/<uuid>.mp4", and a name with no dot gets no extension. The random UUID keeps
        // two uploads of the same file name from writing to one object.
        String objectKey = (isVlog ? "vlog/" : "avatar/") + UUID.randomUUID() + (dot >= 0 ? name.substring(dot) : "");
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, file.getAbsolutePath());
        request.setProgressCallback(callback::onProgress);
        // The call returns at once; the outcome arrives later through this anonymous callback.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }

    public interface UpLoadCallback {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }
}
