package com.belnolio.webApplication.net.bean;

import java.util.List;

/**
 * A province and the names of its cities, the two columns of the address picker.
 */
public class ProvinceInfo {
    private String name;
    private List<String> city;

    public String getPickerViewText() {
        return name;
    }

    public List<String> getCity() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }
}
