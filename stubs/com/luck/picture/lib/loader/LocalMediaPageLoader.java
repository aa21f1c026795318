// Stand-in for PictureSelector (no reachable registry serves it): reads albums and pages of media from the platform MediaStore.
package com.luck.picture.lib.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalMediaPageLoader {

    /** Bucket id of the album holding all media. */
    private static final long ALL_BUCKET_ID = -1;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "media-loader");
        thread.setDaemon(true);
        return thread;
    });

    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
    };

    private final Context context;
    private final int selectMimeType;

    /**
     * Takes only a media kind, where the library's loader takes the selection config and also
     * filters by its size, duration and MIME-type limits; here only empty files are left out.
     */
    public LocalMediaPageLoader(Context context, int selectMimeType) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.selectMimeType = selectMimeType;
    }

    /** Delivers one page (page counts from 1) of the album's media, newest first, on the main thread. */
    public void loadPageMediaData(long bucketId, int page, int pageSize, OnQueryDataResultListener<LocalMedia> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<LocalMedia> result = query(bucketId, pageSize, (long) (Math.max(page, 1) - 1) * pageSize, null);
            main.post(() -> listener.onComplete(result, result.size() >= pageSize));
        });
    }

    public void loadAllAlbum(OnQueryAllAlbumListener<LocalMediaFolder> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            List<String> bucketNames = new ArrayList<>();
            List<LocalMediaFolder> folders = albums(query(ALL_BUCKET_ID, 0, 0, bucketNames), bucketNames);
            main.post(() -> listener.onComplete(folders));
        });
    }

    /** An "all media" album, then one per bucket in order of its newest item. */
    private static List<LocalMediaFolder> albums(List<LocalMedia> all, List<String> bucketNames) {
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (all.isEmpty()) {
            return folders;
        }
        Map<Long, Integer> firstIndex = new LinkedHashMap<>();
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < all.size(); i++) {
            long bucketId = all.get(i).getBucketId();
            if (!firstIndex.containsKey(bucketId)) {
                firstIndex.put(bucketId, i);
            }
            counts.put(bucketId, counts.getOrDefault(bucketId, 0) + 1);
        }
        folders.add(new LocalMediaFolder(ALL_BUCKET_ID, "全部", all.get(0).getPath(), all.size()));
        for (Map.Entry<Long, Integer> entry : firstIndex.entrySet()) {
            int first = entry.getValue();
            folders.add(new LocalMediaFolder(entry.getKey(), bucketNames.get(first), all.get(first).getPath(), counts.get(entry.getKey())));
        }
        return folders;
    }

    /**
     * Media of the bucket (all buckets for ALL_BUCKET_ID), newest first; limit 0 means no limit.
     * Each item's bucket name is added to bucketNames when it is given.
     */
    private ArrayList<LocalMedia> query(long bucketId, int limit, long offset, List<String> bucketNames) {
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + " > 0 AND ");
        List<String> args = new ArrayList<>();
        if (selectMimeType == SelectMimeType.TYPE_ALL) {
            selection.append("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        if (bucketId != ALL_BUCKET_ID) {
            selection.append(" AND " + MediaStore.MediaColumns.BUCKET_ID + "=?");
            args.add(String.valueOf(bucketId));
        }
        Bundle queryArgs = new Bundle();
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection.toString());
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toArray(new String[0]));
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (limit > 0) {
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, (int) offset);
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(FILES_URI, PROJECTION, queryArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(toMedia(cursor));
                if (bucketNames != null) {
                    bucketNames.add(cursor.getString(9));
                }
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Cursor cursor) {
        LocalMedia media = new LocalMedia();
        long id = cursor.getLong(0);
        boolean video = cursor.getInt(10) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        media.setId(id);
        media.setPath(ContentUris.withAppendedId(base, id).toString());
        media.setRealPath(cursor.getString(1));
        media.setMimeType(cursor.getString(2));
        media.setWidth(cursor.getInt(3));
        media.setHeight(cursor.getInt(4));
        media.setDuration(cursor.getLong(5));
        media.setSize(cursor.getLong(6));
        media.setFileName(cursor.getString(7));
        media.setBucketId(cursor.getLong(8));
        return media;
    }
}
