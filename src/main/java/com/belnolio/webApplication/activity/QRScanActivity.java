/*
 * Lets the user pick an image, reads a QR code from it and returns the text to the caller.
 * onCreate builds the screen in code, and its button starts a content picker. onActivityResult
 * passes the chosen Uri to onPicked, which loads a downsampled bitmap and runs decode on it. A
 * found code ends the activity with the text in the result. A load failure or a missing code shows
 * a toast and leaves the screen open for another pick.
 */
package com.belnolio.webApplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnolio.comon.base.ClipImageActivity;
import com.belnolio.comon.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫二维码：从用户选的图片里识别二维码，识别成功以 RESULT_OK 返回，文本放在 "RESULT_KEY_DATA"
 */
public class QRScanActivity extends AppCompatActivity {

    /**
     * The key is private, so callers must read the result extra under the same literal.
     */
    private static final String RESULT_KEY_DATA = "RESULT_KEY_DATA";

    private static final String TAG = "QRScanActivity";
    /** 识别用的图片最长边，再大就降采样 */
    private static final int MAX_SIDE = 1024;
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);

        TextView tip = new TextView(this);
        tip.setText("选择一张含有二维码的图片");
        tip.setTextColor(Color.WHITE);
        root.addView(tip);

        Button pick = new Button(this);
        pick.setText("从相册选择");
        // GET_CONTENT with the openable category asks for images that can be opened as a stream,
        // which loadBitmap reads.
        pick.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 24 dp to pixels with the screen density, e.g. 72 px at density 3.
        params.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(pick, params);

        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is ignored and the screen stays as it was.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onPicked(data.getData());
        }
    }

    private void onPicked(Uri uri) {
        String text = decode(loadBitmap(uri));
        if (text == null) {
            ToastUtil.toast("未识别到二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY_DATA, text));
        finish();
    }

    /**
     * 识别图中的二维码，没有则返回 null
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1024×768 bitmap needs 786,432 ints, about 3 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting decoding to QR codes and asking ZXing to try harder trades speed for finding
        // codes in difficult images; the text is read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            return ClipImageActivity.decodeSampled(this, uri, MAX_SIDE);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "load failed: " + uri, e);
            return null;
        }
    }
}
