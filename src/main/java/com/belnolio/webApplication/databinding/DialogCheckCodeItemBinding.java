/*
 * Declares the data-binding holder for the dialog_check_code_item layout. It holds six typed view
 * references and three bound variables: an item, a position and a total. The setters are abstract.
 * The concrete binding stores each value, marks it dirty and schedules a rebind that rewrites the
 * views, so the getters return the last value set even before the screen shows it. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding for that layout.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.experience.CodeBean;
import com.belnolio.webApplication.view.SquareImageView;

public abstract class DialogCheckCodeItemBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imgQrcode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView txtNumIndex;

  @NonNull
  public final TextView txtOvertime;

  @NonNull
  public final TextView txtTextCode;

  @NonNull
  public final TextView txtTipContent;

  /**
   * Source for the QR image, check code, validity period and instruction text. It may be null.
   */
  @Bindable
  protected CodeBean mItem;

  @Bindable
  protected int mPosition;

  /**
   * Together with mPosition, this fills the index label, which is hidden unless this value is
   * greater than one.
   */
  @Bindable
  protected int mTotal;

  /**
   * Receives views already resolved by the subclass. _localFieldCount is the number of observable
   * fields the base class tracks, and the implementation passes zero.
   */
  protected DialogCheckCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imgQrcode, LinearLayout llTop, TextView txtNumIndex, TextView txtOvertime,
      TextView txtTextCode, TextView txtTipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQrcode = imgQrcode;
    this.llTop = llTop;
    this.txtNumIndex = txtNumIndex;
    this.txtOvertime = txtOvertime;
    this.txtTextCode = txtTextCode;
    this.txtTipContent = txtTipContent;
  }

  public abstract void setItem(@Nullable CodeBean item);

  @Nullable
  public CodeBean getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setTotal(int total);

  public int getTotal() {
    return mTotal;
  }

  @NonNull
  public static DialogCheckCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component. With attachToRoot false, root only supplies
    // layout params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckCodeItemBinding>inflateInternal(inflater, R.layout.dialog_check_code_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, nothing is attached and the layout root's own layout attributes get no
    // parent to apply to.
    return ViewDataBinding.<DialogCheckCodeItemBinding>inflateInternal(inflater, R.layout.dialog_check_code_item, null, false, component);
  }

  @NonNull
  public static DialogCheckCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_check_code_item.
    return (DialogCheckCodeItemBinding)bind(component, view, R.layout.dialog_check_code_item);
  }
}
