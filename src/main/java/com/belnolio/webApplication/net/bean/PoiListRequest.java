package com.belnolio.webApplication.net.bean;

/**
 * Filter of the saved places list; callers send it empty.
 */
public class PoiListRequest {
}
