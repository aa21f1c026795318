package com.belnolio.webApplication.net.bean;

/**
 * A dictionary entry as the server sends it; dictValue is the text shown or passed on.
 */
public class ValueKeyDict {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
