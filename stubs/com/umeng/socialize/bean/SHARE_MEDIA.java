// Stand-in for Umeng share SHARE_MEDIA (no reachable registry serves it): the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
