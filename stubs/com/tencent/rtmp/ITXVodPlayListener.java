// Stand-in for Tencent LiteAV ITXVodPlayListener (no reachable registry serves it): player events (event ids as in TXVodPlayer) and network status, on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
