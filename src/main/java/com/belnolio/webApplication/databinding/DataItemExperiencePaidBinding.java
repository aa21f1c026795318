/*
 * Holds the typed views and the two bindable variables of the data_item_experience_paid layout,
 * plus static inflate and bind helpers that return it. The views are final and are set once by the
 * protected constructor. The variables change only through the abstract setters that
 * DataItemExperiencePaidBindingImpl supplies. The overloads without a component pass
 * DataBindingUtil's default component, and all of them use the same layout resource.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.experience.DspEntity;

public abstract class DataItemExperiencePaidBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPaid;

  @NonNull
  public final ImageView imgDspCover;

  @NonNull
  public final TextView imgDspDate;

  @NonNull
  public final TextView imgDspName;

  @NonNull
  public final ConstraintLayout llItemPaid;

  @NonNull
  public final RecyclerView rlPaidDsp;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The entry the Impl reads to fill the cover, name, date range and address list.
   */
  @Bindable
  protected DspEntity mData;

  /**
   * The Impl passes 0 for _localFieldCount and supplies each view already cast from its mapped
   * slot.
   */
  protected DataItemExperiencePaidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardPaid, ImageView imgDspCover, TextView imgDspDate,
      TextView imgDspName, ConstraintLayout llItemPaid, RecyclerView rlPaidDsp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPaid = cardPaid;
    this.imgDspCover = imgDspCover;
    this.imgDspDate = imgDspDate;
    this.imgDspName = imgDspName;
    this.llItemPaid = llItemPaid;
    this.rlPaidDsp = rlPaidDsp;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable DspEntity data);

  @Nullable
  public DspEntity getData() {
    return mData;
  }

  @NonNull
  public static DataItemExperiencePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperiencePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.data_item_experience_paid and returns the binding typed
    // through the generic argument.
    return ViewDataBinding.<DataItemExperiencePaidBinding>inflateInternal(inflater, R.layout.data_item_experience_paid, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemExperiencePaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperiencePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<DataItemExperiencePaidBinding>inflateInternal(inflater, R.layout.data_item_experience_paid, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast below assumes it came from
   * data_item_experience_paid.
   */
  public static DataItemExperiencePaidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemExperiencePaidBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataItemExperiencePaidBinding)bind(component, view, R.layout.data_item_experience_paid);
  }
}
