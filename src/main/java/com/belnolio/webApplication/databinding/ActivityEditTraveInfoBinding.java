/*
 * Abstract data binding for the activity_edit_trave_info layout, exposing the layout's id'd views
 * as final fields and providing static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The data-binding library then
 * builds the concrete ActivityEditTraveInfoBindingImpl, whose constructor finds the views and
 * hands them to the constructor here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Holds the id'd views of activity_edit_trave_info. ll2 is the container the certificate rows
 * (layout_edite_trave) are added to; the layout declares no variables.
 */
public abstract class ActivityEditTraveInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton butCard;

  @NonNull
  public final RoundButton butSave;

  @NonNull
  public final CheckBox ckXieyi;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editZh;

  @NonNull
  public final AppCompatEditText edtEn;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNv;

  @NonNull
  public final RadioGroup rdSex;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called by the generated subclass with the views already found. _localFieldCount is how many
   * observable fields the binding tracks, and the subclass passes 0.
   */
  protected ActivityEditTraveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton butCard, RoundButton butSave, CheckBox ckXieyi,
      AppCompatEditText editPhone, AppCompatEditText editZh, AppCompatEditText edtEn,
      LinearLayout ll2, RadioButton rbNan, RadioButton rbNv, RadioGroup rdSex,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butCard = butCard;
    this.butSave = butSave;
    this.ckXieyi = ckXieyi;
    this.editPhone = editPhone;
    this.editZh = editZh;
    this.edtEn = edtEn;
    this.ll2 = ll2;
    this.rbNan = rbNan;
    this.rbNv = rbNv;
    this.rdSex = rdSex;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityEditTraveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated root to root as a child, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTraveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the data-binding library pick the generated implementation for
    // this layout.
    return ViewDataBinding.<ActivityEditTraveInfoBinding>inflateInternal(inflater, R.layout.activity_edit_trave_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditTraveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTraveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from one, so whoever adds it to a
    // container must supply them.
    return ViewDataBinding.<ActivityEditTraveInfoBinding>inflateInternal(inflater, R.layout.activity_edit_trave_info, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as one set with setContentView;
   * nothing is inflated again.
   */
  public static ActivityEditTraveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_edit_trave_info layout, because the result is cast
   * to this type.
   */
  @Deprecated
  public static ActivityEditTraveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditTraveInfoBinding)bind(component, view, R.layout.activity_edit_trave_info);
  }
}
