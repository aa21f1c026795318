/*
 * Wraps a single int index that has no setter, so it stays fixed after construction.
 */
package com.belnolio.webApplication.net.bean;

public class OnWayListBean {
    private int index;

    public int getIndex() {
        return index;
    }

    public OnWayListBean(  int index){
        this.index=index;
    }
}
