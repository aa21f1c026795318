package com.belnolio.network;

/**
 * Bindable-property ids. Keep each name on the same number as in com.belnolio.webApplication.BR and
 * InnerBrLookup, which hold the same 0 to 16 pairs.
 */
public class BR {
  /**
   * Id 0 is the data binding convention for "all properties changed", so no named property may use
   * it.
   */
  public static final int _all = 0;

  public static final int View = 1;

  public static final int cateInfo = 2;

  public static final int clickListener = 3;

  public static final int data = 4;

  public static final int desc = 5;

  public static final int item = 6;

  public static final int itemList = 7;

  public static final int mFragment = 8;

  public static final int mViewModel = 9;

  public static final int onViewClick = 10;

  public static final int poiPairTrafficList = 11;

  public static final int position = 12;

  public static final int productListener = 13;

  public static final int total = 14;

  public static final int type = 15;

  public static final int viewModel = 16;
}
