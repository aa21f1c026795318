/*
 * Measures and empties the internal cache folder and, when one exists, the external cache folder.
 * getCacheSize adds up file lengths recursively and formats the total in 1024-based units.
 * clearAllCache deletes every child of both folders through deleteDir but keeps the folders
 * themselves.
 */
package com.belnolio.comon.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size for display, and clearing it.
 */
public class FileUtil {

    /**
     * Deletes the file or folder with everything in it; true when nothing of it is left.
     */
    public static boolean deleteDir(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, so the recursion stops
        // there.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }

    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += sizeOf(context.getExternalCacheDir());
        }
        // Examples: 1536 bytes gives "1.50KB" and 3145728 gives "3.00MB". Locale.US keeps the
        // decimal separator a dot.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }

    public static boolean clearAllCache(Context context) {
        boolean cleared = clearChildren(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            // &= does not short-circuit, so deletion carries on after a failure, yet the result is
            // false if anything remained.
            cleared &= clearChildren(context.getExternalCacheDir());
        }
        return cleared;
    }

    private static boolean clearChildren(File dir) {
        boolean cleared = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                cleared &= deleteDir(child);
            }
        }
        return cleared;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
