/*
 * Declares the binding for the data_item_notification list item: public fields for its six views,
 * a bindable message (data) and description (desc), and static factories that inflate or bind the
 * layout. The abstract setters are implemented by the Impl subclass, which turns them into dirty
 * bits and a rebind; the getters only return the stored fields. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.NotificationDesc;
import com.belnolio.webApplication.net.bean.NotificationMsg;

public abstract class DataItemNotificationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, by the constructor, from views the subclass has already
   * mapped and cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View readDot;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written by the subclass's setData; its executeBindings reads the read state and creation time
   * from it.
   */
  @Bindable
  protected NotificationMsg mData;

  /**
   * Written by the subclass's setDesc; supplies the title and content texts.
   */
  @Bindable
  protected NotificationDesc mDesc;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected DataItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, View readDot, TextView txtDesc, TextView txtDetail, TextView txtTime,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.readDot = readDot;
    this.txtDesc = txtDesc;
    this.txtDetail = txtDetail;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable NotificationMsg Data);

  @Nullable
  public NotificationMsg getData() {
    return mData;
  }

  public abstract void setDesc(@Nullable NotificationDesc Desc);

  @Nullable
  public NotificationDesc getDesc() {
    return mDesc;
  }

  /**
   * Inflates data_item_notification with root as the parent; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DataItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataItemNotificationBinding>inflateInternal(inflater, R.layout.data_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<DataItemNotificationBinding>inflateInternal(inflater, R.layout.data_item_notification, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast below expects that view to come from
   * data_item_notification.
   */
  public static DataItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataItemNotificationBinding)bind(component, view, R.layout.data_item_notification);
  }
}
