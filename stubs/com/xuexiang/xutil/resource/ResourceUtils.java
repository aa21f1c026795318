// Stand-in for XUtil ResourceUtils (no reachable registry serves XUtil): reads the app's asset files.
package com.xuexiang.xutil.resource;

import android.app.ActivityThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResourceUtils {

    /** The whole asset file as UTF-8 text; a missing file gives "". */
    public static String readStringFromAssert(String fileName) {
        try (InputStream in = ActivityThread.currentApplication().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
