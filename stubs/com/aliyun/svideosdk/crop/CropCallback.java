// Stand-in for Aliyun short-video SDK CropCallback (no reachable registry serves it): crop progress and outcome, on the main thread.
package com.aliyun.svideosdk.crop;

public interface CropCallback {
    /** Percent done, 0-100. */
    void onProgress(int percent);

    void onError(int code);

    /** duration: how long the crop took, in milliseconds. */
    void onComplete(long duration);

    void onCancelComplete();
}
