/*
 * Holds int event codes as public constants; the nine values run 1 through 9 with none repeated,
 * so a receiver can tell events apart by comparing the number alone.
 */
package com.belnolio.comon.event;

public final class EventCode {
    public static final int EXPERIENCE_FRAGMENT = 9;
    public static final int HOME_BG_EXPIRED = 2;
    public static final int PUSH_EXPIRED = 3;
    public static final int QQ_LOGIN_EXPIRED = 4;           // QQ登录
    public static final int WX_LOGIN_EXPIRED = 5;           // WX登录
    public static final int PUSH_ACTIVITY_EXPIRED = 6;           // 推送启动跳转
    public static final int PUSH_NOTICE_EXPIRED = 7;           // 推送通知跳转
    public static final int PUSH_NO_NET_EXPIRED = 8;           // 无网络状态
    /**
     * TOKEN_EXPIRED takes 1 even though it is declared last, because each constant sets its value
     * itself.
     */
    public static final int TOKEN_EXPIRED = 1;


}
