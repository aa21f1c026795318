// Stand-in for PictureSelector (no reachable registry serves it): receives the album list.
package com.luck.picture.lib.interfaces;

import java.util.List;

public interface OnQueryAllAlbumListener<T> {

    void onComplete(List<T> result);
}
