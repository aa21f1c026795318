package com.belnolio.comon.net;

/**
 * 用户信息
 */
public interface IUserInfo {
    /**
     * GlobalNetDataHolder keeps this in memory only, and its clear() drops it along with the
     * token.
     */
    String getUserId();

    String getUserName();
}
