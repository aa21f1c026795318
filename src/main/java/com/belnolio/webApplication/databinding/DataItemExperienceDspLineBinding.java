/*
 * Declares the typed view handles and bindable variables for the data_item_experience_dsp_line
 * layout, and offers static inflate and bind entry points that return an instance of it. Every
 * view field is final and is filled once through the protected constructor. The bindable fields
 * are only read here. Writes go through the abstract setters, which
 * DataItemExperienceDspLineBindingImpl implements so that each write also marks the binding dirty
 * and schedules a rebind. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, and all of them resolve to the
 * same layout resource.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.experience.ExperienceProductListAdapter.OnItemClickListener;
import com.belnolio.webApplication.net.bean.PoiPairTraffic;
import com.belnolio.webApplication.net.bean.experience.PoiBean;
import com.belnolio.webApplication.view.DividerView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;

/**
 * Abstract because the variable setters are left to DataItemExperienceDspLineBindingImpl; callers
 * reach an instance through inflate or bind rather than a constructor.
 */
public abstract class DataItemExperienceDspLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPoi;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgPoi;

  @NonNull
  public final ImageView imgPoiAudio;

  @NonNull
  public final RadiusImageView imgPoiCover;

  @NonNull
  public final ImageView imgPoiDistance;

  @NonNull
  public final DividerView lineJing;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llPoiAudio;

  @NonNull
  public final RecyclerView rlPoiGoods;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtNavigation;

  @NonNull
  public final TextView txtPoiDesc;

  @NonNull
  public final TextView txtPoiDistanceDesc;

  @NonNull
  public final TextView txtPoiOpen;

  @NonNull
  public final TextView txtPoiTime;

  @NonNull
  public final TextView txtPoiTitle;

  /**
   * The point of interest shown in this row. The Impl reads its name, cover, type icon and open
   * time, and also hands it to the goods list, audio, day label and description adapters.
   */
  @Bindable
  protected PoiBean mItem;

  @Bindable
  protected Fragment mMFragment;

  /**
   * Row index, used together with mItemList for the day label and with mPoiPairTrafficList for the
   * four distance views.
   */
  @Bindable
  protected int mPosition;

  /**
   * Mode value. In the Impl, 1 makes txtNavigation VISIBLE and any other value sets it to GONE; it
   * is also passed to the goods list and audio adapters.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected ArrayList<PoiBean> mItemList;

  @Bindable
  protected ArrayList<PoiPairTraffic> mPoiPairTrafficList;

  /**
   * One listener shared by clRoot, llPoiAudio and txtNavigation in the Impl, so its handler is
   * called with whichever of those three views was tapped.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Not attached to any view directly; the Impl passes it only into the goods RecyclerView setup.
   */
  @Bindable
  protected OnItemClickListener mProductListener;

  /**
   * The Impl passes 0 for _localFieldCount and supplies each view already cast from its slot in
   * the mapped bindings array.
   */
  protected DataItemExperienceDspLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPoi, ConstraintLayout clRoot, ImageView imgDot,
      ImageView imgPoi, ImageView imgPoiAudio, RadiusImageView imgPoiCover,
      ImageView imgPoiDistance, DividerView lineJing, LinearLayout llDistance,
      LinearLayout llPoiAudio, RecyclerView rlPoiGoods, TextView txtDays, TextView txtNavigation,
      TextView txtPoiDesc, TextView txtPoiDistanceDesc, TextView txtPoiOpen, TextView txtPoiTime,
      TextView txtPoiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoi = clPoi;
    this.clRoot = clRoot;
    this.imgDot = imgDot;
    this.imgPoi = imgPoi;
    this.imgPoiAudio = imgPoiAudio;
    this.imgPoiCover = imgPoiCover;
    this.imgPoiDistance = imgPoiDistance;
    this.lineJing = lineJing;
    this.llDistance = llDistance;
    this.llPoiAudio = llPoiAudio;
    this.rlPoiGoods = rlPoiGoods;
    this.txtDays = txtDays;
    this.txtNavigation = txtNavigation;
    this.txtPoiDesc = txtPoiDesc;
    this.txtPoiDistanceDesc = txtPoiDistanceDesc;
    this.txtPoiOpen = txtPoiOpen;
    this.txtPoiTime = txtPoiTime;
    this.txtPoiTitle = txtPoiTitle;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind; the getter below
   * returns the stored reference itself.
   */
  public abstract void setItem(@Nullable PoiBean item);

  @Nullable
  public PoiBean getItem() {
    return mItem;
  }

  public abstract void setMFragment(@Nullable Fragment mFragment);

  @Nullable
  public Fragment getMFragment() {
    return mMFragment;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setItemList(@Nullable ArrayList<PoiBean> itemList);

  @Nullable
  public ArrayList<PoiBean> getItemList() {
    return mItemList;
  }

  public abstract void setPoiPairTrafficList(
      @Nullable ArrayList<PoiPairTraffic> poiPairTrafficList);

  @Nullable
  public ArrayList<PoiPairTraffic> getPoiPairTrafficList() {
    return mPoiPairTrafficList;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setProductListener(@Nullable OnItemClickListener productListener);

  @Nullable
  public OnItemClickListener getProductListener() {
    return mProductListener;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static DataItemExperienceDspLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceDspLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.data_item_experience_dsp_line and returns the binding
    // created for it, typed through the explicit generic argument.
    return ViewDataBinding.<DataItemExperienceDspLineBinding>inflateInternal(inflater, R.layout.data_item_experience_dsp_line, root, attachToRoot, component);
  }

  @NonNull
  public static DataItemExperienceDspLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataItemExperienceDspLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<DataItemExperienceDspLineBinding>inflateInternal(inflater, R.layout.data_item_experience_dsp_line, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below assumes the view came
   * from data_item_experience_dsp_line.
   */
  public static DataItemExperienceDspLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataItemExperienceDspLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DataItemExperienceDspLineBinding)bind(component, view, R.layout.data_item_experience_dsp_line);
  }
}
