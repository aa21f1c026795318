/*
 * Gives typed access to the views of the data_item_experience_recommend layout: a card, three
 * images, a frame layout and four text views. All of them are public final fields set once by the
 * constructor. One DspEntity is the bindable input. setData is abstract, so a concrete subclass
 * stores the entity and updates the views, while getData returns the stored value. Rows are
 * created with the static inflate overloads or wrapped around an existing view with bind. Each
 * passes this layout id to ViewDataBinding, which builds the matching subclass.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.experience.DspEntity;

public abstract class DataItemExperienceRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPaid;

  @NonNull
  public final ImageView imgDspCover;

  @NonNull
  public final ImageView imgDspHot;

  @NonNull
  public final ImageView imgDspNew;

  @NonNull
  public final FrameLayout llItemRecommend;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDspDesc;

  @NonNull
  public final TextView txtDspName;

  /**
   * The setter's annotation allows null, and getData returns whatever was stored last, including
   * null.
   */
  @Bindable
  protected DspEntity mData;

  /**
   * Stores the views it is given without any checks and forwards the local field count to
   * ViewDataBinding.
   */
  protected DataItemExperienceRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardPaid, ImageView imgDspCover, ImageView imgDspHot,
      ImageView imgDspNew, FrameLayout llItemRecommend, TextView txtDays, TextView txtDistance,
      TextView txtDspDesc, TextView txtDspName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPaid = cardPaid;
    this.imgDspCover = imgDspCover;
    this.imgDspHot = imgDspHot;
    this.imgDspNew = imgDspNew;
    this.llItemRecommend = llItemRecommend;
    this.txtDays = txtDays;
    this.txtDistance = txtDistance;
    this.txtDspDesc = txtDspDesc;
    this.txtDspName = txtDspName;
  }

  public abstract void setData(@Nullable DspEntity data);

  @Nullable
  public DspEntity getData() {
    return mData;
  }

  @NonNull
  public static DataItemExperienceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Root supplies layout parameters, and attachToRoot
    // decides whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataItemExperienceRecommendBinding>inflateInternal(inflater, R.layout.data_item_experience_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemExperienceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no parent layout parameters.
    return ViewDataBinding.<DataItemExperienceRecommendBinding>inflateInternal(inflater, R.layout.data_item_experience_recommend, null, false, component);
  }

  public static DataItemExperienceRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemExperienceRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, since bind resolves the binding by
    // layout id.
    return (DataItemExperienceRecommendBinding)bind(component, view, R.layout.data_item_experience_recommend);
  }
}
