/*
 * Declares the binding for the data_items_traveler_info list item: public fields for its seven
 * views, a bindable click listener and a bindable CertificateInfo item, and static factories that
 * inflate or bind the layout. The Impl subclass supplies the abstract setters, turning each into a
 * dirty bit and a rebind; the getters only return the stored fields. Overloads without a component
 * fall through to the deprecated ones with DataBindingUtil's default component.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.CertificateInfo;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public abstract class DataItemsTravelerInfoBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from views the subclass has mapped and cast.
   */
  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final XUIRelativeLayout rlRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSfz;

  @NonNull
  public final TextView txtDataMissing;

  /**
   * The subclass sets this on both ivBj and rlRoot, so a tap on either reaches the same listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Supplies name, sex and tip message; the subclass also passes the whole item to
   * setTravelerInfoSFZ for tvSfz.
   */
  @Bindable
  protected CertificateInfo mItem;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected DataItemsTravelerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBj, XUIRelativeLayout rlRoot, TextView tvFlag,
      TextView tvName, TextView tvSex, TextView tvSfz, TextView txtDataMissing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBj = ivBj;
    this.rlRoot = rlRoot;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSfz = tvSfz;
    this.txtDataMissing = txtDataMissing;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItem(@Nullable CertificateInfo Item);

  @Nullable
  public CertificateInfo getItem() {
    return mItem;
  }

  /**
   * Inflates with root as parent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DataItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataItemsTravelerInfoBinding>inflateInternal(inflater, R.layout.data_items_traveler_info, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view to a container.
    return ViewDataBinding.<DataItemsTravelerInfoBinding>inflateInternal(inflater, R.layout.data_items_traveler_info, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast below expects it to come from
   * data_items_traveler_info.
   */
  public static DataItemsTravelerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemsTravelerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataItemsTravelerInfoBinding)bind(component, view, R.layout.data_items_traveler_info);
  }
}
