package com.belnolio.webApplication.net.bean;

import java.util.List;

/**
 * One day of a route: its number (from 1) and its spots.
 */
public class DayTripListBean {
    private int dayNum;
    private List<SpotListBean> dayDetail;

    public int getDayNum() {
        return dayNum;
    }

    public List<SpotListBean> getDayDetail() {
        return dayDetail;
    }
}
