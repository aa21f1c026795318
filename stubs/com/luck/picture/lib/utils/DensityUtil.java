// Stand-in for PictureSelector (no reachable registry serves it): dp to pixel conversion.
package com.luck.picture.lib.utils;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
