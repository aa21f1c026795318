package com.belnolio.webApplication.net.bean;

/**
 * Share data of the experience page; nothing reads its content.
 */
public class ShareBean {
}
