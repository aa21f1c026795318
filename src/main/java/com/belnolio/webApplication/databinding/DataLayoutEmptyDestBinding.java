/*
 * Declares the views of the data_layout_empty_dest layout, an image and the root RelativeLayout,
 * along with one bindable EditTravelerInformationViewModel variable. Static methods inflate the
 * layout or attach a binding to an existing view. The subclass implements setViewModel to store
 * the model in mViewModel and schedule a rebind, while getViewModel only reads that field. Every
 * creation path goes through ViewDataBinding helpers with this layout's resource ID.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel;

@SuppressWarnings("unchecked")
public abstract class DataLayoutEmptyDestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommonFailed;

  @NonNull
  public final RelativeLayout rlNull;

  /**
   * Protected so the implementing subclass can write it. It stays null until setViewModel runs,
   * and getViewModel returns null in that case.
   */
  @Bindable
  protected EditTravelerInformationViewModel mViewModel;

  protected DataLayoutEmptyDestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommonFailed, RelativeLayout rlNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommonFailed = ivCommonFailed;
    this.rlNull = rlNull;
  }

  /**
   * Abstract because storing the model must also mark dirty state that only the subclass owns.
   */
  public abstract void setViewModel(@Nullable EditTravelerInformationViewModel viewModel);

  @Nullable
  public EditTravelerInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DataLayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<DataLayoutEmptyDestBinding>inflateInternal(inflater, R.layout.data_layout_empty_dest, root, attachToRoot, component);
  }

  @NonNull
  public static DataLayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root stays detached and has no container layout
    // parameters.
    return ViewDataBinding.<DataLayoutEmptyDestBinding>inflateInternal(inflater, R.layout.data_layout_empty_dest, null, false, component);
  }

  public static DataLayoutEmptyDestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataLayoutEmptyDestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.data_layout_empty_dest.
    return (DataLayoutEmptyDestBinding)bind(component, view, R.layout.data_layout_empty_dest);
  }
}
