// Stand-in for PictureSelector (no reachable registry serves it): entry point for local media queries.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext());
    }

    public PictureSelectionQueryModel dataSource(int selectMimeType) {
        return new PictureSelectionQueryModel(context, selectMimeType);
    }
}
