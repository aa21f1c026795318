/*
 * Gives the minimal user identity held by the network layer: an id and a name.
 */
package com.priredex.network.net.bean;

/**
 * 用户信息
 */
public interface IUserInfo {
    String getUserId();

    String getUserName();
}
