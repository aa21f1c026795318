package com.belnolio.comon.net;

import java.util.ArrayList;

/**
 * One page of a list: the records of this page and the server's total count.
 */
public class BasePageResponse<T> {
    private ArrayList<T> records;
    private int total;

    public ArrayList<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
