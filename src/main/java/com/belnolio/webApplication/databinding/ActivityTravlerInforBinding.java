package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.comon.view.recyclerview.SwipeRecyclerView;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Binding for activity_travler_infor: the traveler list with its swipe-to-delete menu, the add
 * button and the included empty view (data_layout_empty_dest), which is handed the viewModel
 * variable so it can hide itself once the list has entries.
 */
public abstract class ActivityTravlerInforBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton butAdd;

  @NonNull
  public final DataLayoutEmptyDestBinding layoutEmptyDest;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only through setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected EditTravelerInformationViewModel mViewModel;

  protected ActivityTravlerInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton butAdd, DataLayoutEmptyDestBinding layoutEmptyDest,
      SwipeRecyclerView swipeRecyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butAdd = butAdd;
    this.layoutEmptyDest = layoutEmptyDest;
    this.swipeRecyclerView = swipeRecyclerView;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind that passes it on
   * to layoutEmptyDest.
   */
  public abstract void setViewModel(@Nullable EditTravelerInformationViewModel viewModel);

  @Nullable
  public EditTravelerInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTravlerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravlerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravlerInforBinding>inflateInternal(inflater, R.layout.activity_travler_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravlerInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravlerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTravlerInforBinding>inflateInternal(inflater, R.layout.activity_travler_infor, null, false, component);
  }

  public static ActivityTravlerInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_travler_infor layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityTravlerInforBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTravlerInforBinding)bind(component, view, R.layout.activity_travler_infor);
  }
}
