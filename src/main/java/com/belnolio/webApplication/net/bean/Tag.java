package com.belnolio.webApplication.net.bean;

/**
 * Badge of a route: id "1" new, "2" hot.
 */
public class Tag {
    private String id;

    public String getId() {
        return id;
    }
}
