/*
 * Gives typed access to the eighteen views of the data_fragment_mine layout. These include several
 * views from the XUI widget library: a frame layout, a group list, a radius image view and a
 * linear layout. A subclass locates and casts each view, then calls the protected constructor with
 * them in field order. Callers obtain an instance by inflating the layout through an inflate
 * overload or by wrapping an existing root with bind. Overloads without a component argument pass
 * the default DataBindingComponent, and every overload resolves through ViewDataBinding with
 * R.layout.data_fragment_mine.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views of the one
 * tree it was created for.
 */
public abstract class DataFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final XUIFrameLayout flMineBottom;

  @NonNull
  public final XUIGroupListView glvMineFunctionList;

  /**
   * imMsg and rlMineTop share the type AppCompatImageView, and imgNotification is a plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView imMsg;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final RadiusImageView ivMineAvatar;

  @NonNull
  public final LinearLayout llMineAll;

  @NonNull
  public final LinearLayout llMineUsed;

  @NonNull
  public final LinearLayout llMineWaitingPay;

  @NonNull
  public final LinearLayout llMineWaitingUse;

  @NonNull
  public final LinearLayout llOrderAll;

  @NonNull
  public final TextView mineWaitingPayNum;

  @NonNull
  public final TextView mineWaitingUseNum;

  /**
   * Typed as the XUI library's XUILinearLayout, not as android.widget.LinearLayout like the ll
   * fields.
   */
  @NonNull
  public final XUILinearLayout rlMineMiddle;

  @NonNull
  public final AppCompatImageView rlMineTop;

  @NonNull
  public final TextView tvMineAllNum;

  @NonNull
  public final TextView tvMineNickName;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView txtNotificationNum;

  /**
   * Parameters are in alphabetical field order, which differs from the order in which the subclass
   * finds the views. Each argument is stored as given, and _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected DataFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUIFrameLayout flMineBottom, XUIGroupListView glvMineFunctionList, AppCompatImageView imMsg,
      ImageView imgNotification, RadiusImageView ivMineAvatar, LinearLayout llMineAll,
      LinearLayout llMineUsed, LinearLayout llMineWaitingPay, LinearLayout llMineWaitingUse,
      LinearLayout llOrderAll, TextView mineWaitingPayNum, TextView mineWaitingUseNum,
      XUILinearLayout rlMineMiddle, AppCompatImageView rlMineTop, TextView tvMineAllNum,
      TextView tvMineNickName, TextView tvMsgNum, TextView txtNotificationNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMineBottom = flMineBottom;
    this.glvMineFunctionList = glvMineFunctionList;
    this.imMsg = imMsg;
    this.imgNotification = imgNotification;
    this.ivMineAvatar = ivMineAvatar;
    this.llMineAll = llMineAll;
    this.llMineUsed = llMineUsed;
    this.llMineWaitingPay = llMineWaitingPay;
    this.llMineWaitingUse = llMineWaitingUse;
    this.llOrderAll = llOrderAll;
    this.mineWaitingPayNum = mineWaitingPayNum;
    this.mineWaitingUseNum = mineWaitingUseNum;
    this.rlMineMiddle = rlMineMiddle;
    this.rlMineTop = rlMineTop;
    this.tvMineAllNum = tvMineAllNum;
    this.tvMineNickName = tvMineNickName;
    this.tvMsgNum = tvMsgNum;
    this.txtNotificationNum = txtNotificationNum;
  }

  @NonNull
  public static DataFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the globally registered default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root joins parent. With false, parent only provides
    // layout parameters.
    return ViewDataBinding.<DataFragmentMineBinding>inflateInternal(inflater, R.layout.data_fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static DataFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<DataFragmentMineBinding>inflateInternal(inflater, R.layout.data_fragment_mine, null, false, component);
  }

  @NonNull
  public static DataFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.data_fragment_mine, so view is expected to be the root of
    // that layout's tree before the cast.
    return (DataFragmentMineBinding)bind(component, view, R.layout.data_fragment_mine);
  }
}
