// Stand-in for PictureSelector (no reachable registry serves it): queries albums and media of one kind.
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.loader.LocalMediaPageLoader;

public final class PictureSelectionQueryModel {

    private final Context context;
    private final int selectMimeType;

    PictureSelectionQueryModel(Context context, int selectMimeType) {
        this.context = context;
        this.selectMimeType = selectMimeType;
    }

    /** Delivers the albums on the main thread, an "all media" album first; empty when there is no media. */
    public void obtainAlbumData(OnQueryAllAlbumListener<LocalMediaFolder> listener) {
        buildMediaLoader().loadAllAlbum(listener);
    }

    public LocalMediaPageLoader buildMediaLoader() {
        return new LocalMediaPageLoader(context, selectMimeType);
    }
}
