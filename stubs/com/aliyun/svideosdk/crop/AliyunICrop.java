// Stand-in for Aliyun short-video SDK AliyunICrop (no reachable registry serves it): one crop job.
package com.aliyun.svideosdk.crop;

public interface AliyunICrop {
    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    /** Starts the job in the background; 0 when it started, a negative error code when the parameters can't be used. */
    int startCrop();

    /** Releases the job; a running one is stopped and reports nothing more. */
    void dispose();
}
