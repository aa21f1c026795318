/*
 * Describes the views of the data_item_experience_paid_dsp_name layout as public final fields and
 * keeps one nullable String as the bound data. Static inflate overloads create the views from that
 * layout. The bind overloads attach to a view that is already inflated. Both paths go through
 * ViewDataBinding, which builds the concrete subclass. Setting the String goes through the
 * abstract setData, so the subclass decides how the change reaches the views.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.view.DividerView;

public abstract class DataItemExperiencePaidDspNameBinding extends ViewDataBinding {
  @NonNull
  public final DividerView linePaid;

  @NonNull
  public final ConstraintLayout llItemPaid;

  @NonNull
  public final TextView txtPaidName;

  @NonNull
  public final View viewPaidDot;

  /**
   * Written by setData in the subclass and returned unchanged by getData.
   */
  @Bindable
  protected String mData;

  /**
   * Receives views the subclass has already looked up, and passes the count to ViewDataBinding as
   * the number of observed local fields.
   */
  protected DataItemExperiencePaidDspNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerView linePaid, ConstraintLayout llItemPaid,
      TextView txtPaidName, View viewPaidDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePaid = linePaid;
    this.llItemPaid = llItemPaid;
    this.txtPaidName = txtPaidName;
    this.viewPaidDot = viewPaidDot;
  }

  /**
   * The implementation in this package stores the value and schedules a rebind instead of updating
   * the text view at once.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static DataItemExperiencePaidDspNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. Root supplies layout parameters, and
    // attachToRoot decides whether the inflated row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperiencePaidDspNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataItemExperiencePaidDspNameBinding>inflateInternal(inflater, R.layout.data_item_experience_paid_dsp_name, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemExperiencePaidDspNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperiencePaidDspNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DataItemExperiencePaidDspNameBinding>inflateInternal(inflater, R.layout.data_item_experience_paid_dsp_name, null, false, component);
  }

  public static DataItemExperiencePaidDspNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemExperiencePaidDspNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result, which relies on view being the
    // root of this layout.
    return (DataItemExperiencePaidDspNameBinding)bind(component, view, R.layout.data_item_experience_paid_dsp_name);
  }
}
