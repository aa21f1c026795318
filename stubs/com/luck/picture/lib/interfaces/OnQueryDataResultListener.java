// Stand-in for PictureSelector (no reachable registry serves it): receives one page of media.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public abstract class OnQueryDataResultListener<T> {

    public abstract void onComplete(ArrayList<T> result, boolean isHasMore);
}
