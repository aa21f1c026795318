/*
 * A static Intent helper. getPickIntentWithGallery builds an ACTION_PICK intent over the external
 * image store for any image type, to be started for a result.
 */
package com.tencent.liteav.superplayer.common;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * 常用的Intent
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 从相册选择一张图片；选中图片的Uri在返回Intent的getData()里
     */
    public static Intent getPickIntentWithGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
