/*
 * Exposes the eight views of the data_item_experience_product layout as public final fields and
 * holds two bindable inputs: a SupplierProductIdBean with the row's content and a click listener.
 * The abstract setters let the concrete subclass record each input and schedule a rebind, while
 * the getters return the stored values. Static inflate overloads create the layout, and the bind
 * overloads wrap an existing view of it. All of them hand the layout id to ViewDataBinding, which
 * picks the concrete class.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean;
import com.xuexiang.xui.widget.layout.XUIButton;

public abstract class DataItemExperienceProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdGoodsIcon;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgGoodsIcon;

  @NonNull
  public final TextView txtGoodsNum;

  @NonNull
  public final TextView txtGoodsTime;

  @NonNull
  public final TextView txtGoodsTitle;

  @NonNull
  public final XUIButton txtLookOrder;

  @NonNull
  public final TextView txtOrderCheck;

  /**
   * Source for the images, texts and visibilities the subclass computes; read back unchanged
   * through getData.
   */
  @Bindable
  protected SupplierProductIdBean mData;

  /**
   * The subclass puts this listener on the look-order button, so setting null removes any listener
   * set before.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive in the subclass's slot order, and the local field count is forwarded to
   * ViewDataBinding unchanged.
   */
  protected DataItemExperienceProductBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, CardView cdGoodsIcon, ImageView imgGoods,
      ImageView imgGoodsIcon, TextView txtGoodsNum, TextView txtGoodsTime, TextView txtGoodsTitle,
      XUIButton txtLookOrder, TextView txtOrderCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdGoodsIcon = cdGoodsIcon;
    this.imgGoods = imgGoods;
    this.imgGoodsIcon = imgGoodsIcon;
    this.txtGoodsNum = txtGoodsNum;
    this.txtGoodsTime = txtGoodsTime;
    this.txtGoodsTitle = txtGoodsTitle;
    this.txtLookOrder = txtLookOrder;
    this.txtOrderCheck = txtOrderCheck;
  }

  /**
   * Changing the bean only marks it dirty; the views update on the next binding pass.
   */
  public abstract void setData(@Nullable SupplierProductIdBean data);

  @Nullable
  public SupplierProductIdBean getData() {
    return mData;
  }

  /**
   * Tracked with its own dirty bit, so replacing only the listener does not re-read the bean.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DataItemExperienceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. Root supplies layout parameters, and
    // attachToRoot decides whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataItemExperienceProductBinding>inflateInternal(inflater, R.layout.data_item_experience_product, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemExperienceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the row's root gets no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DataItemExperienceProductBinding>inflateInternal(inflater, R.layout.data_item_experience_product, null, false, component);
  }

  public static DataItemExperienceProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemExperienceProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (DataItemExperienceProductBinding)bind(component, view, R.layout.data_item_experience_product);
  }
}
