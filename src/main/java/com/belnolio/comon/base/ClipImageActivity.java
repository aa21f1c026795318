/*
 * Shows the picture from the launching Intent and, on confirmation, saves its centred square.
 * onCreate gets the bitmap through decode, which downsamples with decodeSampled and then rotates
 * the picture upright according to rotationDegrees. It displays the bitmap in a screen-wide square
 * ImageView, and the crop that ImageView shows matches what confirm later cuts from the same
 * bitmap field. confirm shrinks large squares to OUT_SIZE and writes a JPEG into the cache folder
 * before returning its Uri.
 */
package com.belnolio.comon.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belnolio.comon.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像裁剪：显示 getIntent().getData() 的图片，取中间最大的正方形；
 * 确定后把裁剪图写到缓存文件，以结果码 999 返回该文件的 Uri（data.getData()），返回键为取消
 */
public class ClipImageActivity extends AppCompatActivity {

    /**
     * This is not RESULT_OK (-1), so the caller has to compare the result code with 999 to detect
     * success.
     */
    private static final int RESULT_CLIP = 999;

    private static final String TAG = "ClipImageActivity";
    /** 解码时最长边，再大就降采样 */
    private static final int MAX_SIDE = 2048;
    /** 输出头像的最大边长 */
    private static final int OUT_SIZE = 800;

    /**
     * Holds the upright, downsampled picture. If decoding fails, onCreate finishes before the
     * button exists, so confirm never runs with null here.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            ToastUtil.toast("图片加载失败");
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);

        // 正方形 + centerCrop：看到的就是裁出来的部分
        int side = getResources().getDisplayMetrics().widthPixels;
        // Worked example: on a 1080 px wide screen the view is 1080×1080. A 2000×1500 picture is
        // scaled by 0.72 to 1440×1080, and 180 px are hidden on each side.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        root.addView(imageView, new LinearLayout.LayoutParams(side, side));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 24 dp to pixels with the display density; for example, density 3 gives 72 px.
        params.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(confirm, params);

        setContentView(root);
    }

    private void confirm() {
        // The square's edge is the shorter side. For 2000×1500, size is 1500 and the cut starts at
        // x = 250, y = 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        // Only shrinks: a 600 px square stays 600, and a 1500 px square becomes 800×800.
        if (size > OUT_SIZE) {
            square = Bitmap.createScaledBitmap(square, OUT_SIZE, OUT_SIZE, true);
        }
        // The timestamp in the name gives each confirm its own file in the internal cache folder.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // The activity stays open after a write error, so the user can press the button again.
            Log.e(TAG, "save clip failed", e);
            ToastUtil.toast("图片保存失败");
            return;
        }
        // The file's Uri goes back as the result Intent's data, and the file itself stays in the
        // cache for the caller to read.
        setResult(RESULT_CLIP, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    /**
     * 按 EXIF 方向摆正，过大的图降采样；读不到返回 null
     */
    private Bitmap decode(Uri uri) {
        // A launch without data ends in onCreate's failure toast.
        if (uri == null) {
            return null;
        }
        try {
            // Downsampling comes first, so the rotation works on the smaller bitmap.
            Bitmap decoded = decodeSampled(this, uri, MAX_SIDE);
            if (decoded == null) {
                return null;
            }
            // rotationDegrees opens its own stream, because the streams used for decoding are
            // already closed.
            int degrees = rotationDegrees(uri);
            if (degrees == 0) {
                return decoded;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // A 90 or 270 degree turn swaps the sides; for example, 1500×2000 becomes 2000×1500.
            // The true flag asks for filtered resampling.
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "decode failed: " + uri, e);
            return null;
        }
    }

    /**
     * Decodes the picture at uri, halved as often as needed to keep its longer side within
     * maxSide; null when it can't be decoded.
     */
    public static Bitmap decodeSampled(Context context, Uri uri, int maxSide) throws IOException {
        // First pass: inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Doubling keeps sampleSize a power of two. Example: a 5000 px long side with maxSide 2048
        // gives 5000 at sampleSize 1, then 2500 at 2, then 1250 at 4, so the result is 4. A size
        // of 0 or less skips the loop and leaves sampleSize at 1.
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        // New options turn inJustDecodeBounds off again, so this second pass decodes real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The stream is opened a second time because the bounds pass has already read and closed
        // the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** EXIF 里的旋转角度，没有或读不出为 0 */
    private int rotationDegrees(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            // Only the three plain rotations map to angles. Mirrored orientations and a missing
            // tag give 0.
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // If the EXIF data can't be read, the picture is shown as decoded instead of the whole
            // load failing.
            return 0;
        }
    }
}
