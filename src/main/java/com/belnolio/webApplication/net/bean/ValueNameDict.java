package com.belnolio.webApplication.net.bean;

/**
 * A named dictionary entry: dictName is the title, dictValue the content.
 */
public class ValueNameDict {
    private String dictName;
    private String dictValue;

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }
}
