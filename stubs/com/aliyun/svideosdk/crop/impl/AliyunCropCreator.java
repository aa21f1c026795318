// Stand-in for Aliyun short-video SDK AliyunCropCreator (no reachable registry serves it): makes crop jobs.
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;

import com.aliyun.svideosdk.crop.AliyunICrop;

public final class AliyunCropCreator {

    private AliyunCropCreator() {
    }

    public static AliyunICrop createCropInstance(Context context) {
        return new CopyCrop();
    }
}
