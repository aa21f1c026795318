/*
 * Declares the binding for the home experience layout: one final, non-null reference for each view
 * the code works with, plus three bindable variables, a click listener, a View and an
 * ExperienceModel. The constructor receives every view already located by a subclass and stores
 * it. The variable setters are abstract, so the subclass decides which changes lead to a rebind,
 * while the getters read the protected fields directly. Static inflate and bind methods produce an
 * instance for the data_frament_home_experience layout, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.fragment.home.ExperienceModel;
import com.belnolio.webApplication.view.CustomerFrameLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class DataFramentHomeExperienceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHasEdit;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CustomerFrameLayout expMapContainer;

  @NonNull
  public final FrameLayout flCreateVideo;

  /**
   * Typed as a TextView despite its img prefix; the subclass casts the located view to TextView,
   * so the layout element must be one.
   */
  @NonNull
  public final TextView imgChangeLine;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgHasEdit;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgRecommend;

  @NonNull
  public final RadiusImageView imgVideo;

  @NonNull
  public final XUILinearLayout llBottomEdit;

  @NonNull
  public final LinearLayout llHasEdit;

  @NonNull
  public final ConstraintLayout llHasEditTitle;

  @NonNull
  public final LinearLayout llHasPay;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final LinearLayout llJingLine;

  @NonNull
  public final LinearLayout llLineRecommend;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMineHistory;

  @NonNull
  public final LinearLayout llMineLine;

  @NonNull
  public final ConstraintLayout llTopMap;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The binding only stores this reference and attaches no refresh callback to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshRecommendList;

  /**
   * This RecyclerView and the three that follow are only exposed here; the binding sets no adapter
   * or layout manager on them.
   */
  @NonNull
  public final RecyclerView rlExpHasPay;

  @NonNull
  public final RecyclerView rlLineRecommend;

  @NonNull
  public final RecyclerView rlMineDayDsp;

  @NonNull
  public final RecyclerView rlRecommendDayDsp;

  @NonNull
  public final TextView txtDspEdit;

  @NonNull
  public final TextView txtDspExperience;

  @NonNull
  public final TextView txtDspName;

  @NonNull
  public final TextView txtEditDistance;

  @NonNull
  public final TextView txtEditMore;

  @NonNull
  public final TextView txtHasEditDays;

  @NonNull
  public final TextView txtHasEditDesc;

  @NonNull
  public final TextView txtHasEditTitle;

  @NonNull
  public final TextView txtHistoryDate;

  @NonNull
  public final TextView txtHistoryDays;

  @NonNull
  public final TextView txtHistoryDesc;

  @NonNull
  public final TextView txtHistoryDistance;

  @NonNull
  public final TextView txtHistoryEnd;

  @NonNull
  public final TextView txtHistoryMore;

  @NonNull
  public final TextView txtHistoryStart;

  @NonNull
  public final TextView txtJingDspName;

  @NonNull
  public final XUIFrameLayout xflVideo;

  /**
   * Written by the subclass setter; when bindings execute, this one listener is set on several
   * clickable views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stored by the subclass setter, but never read while bindings execute.
   */
  @Bindable
  protected View mView;

  /**
   * Stored by the subclass setter, but never read while bindings execute, so no view reflects it
   * through the binding.
   */
  @Bindable
  protected ExperienceModel mMViewModel;

  /**
   * The view parameters follow the alphabetical order of the fields rather than their place in the
   * layout, so a subclass must pass each view in exactly this position; swapping two views of the
   * same type would still compile but wire the wrong widget.
   */
  protected DataFramentHomeExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardHasEdit, CardView cardHistory,
      CustomerFrameLayout expMapContainer, FrameLayout flCreateVideo, TextView imgChangeLine,
      ImageView imgExpand, ImageView imgHasEdit, ImageView imgHistory, ImageView imgRecommend,
      RadiusImageView imgVideo, XUILinearLayout llBottomEdit, LinearLayout llHasEdit,
      ConstraintLayout llHasEditTitle, LinearLayout llHasPay, LinearLayout llHistoryTitle,
      LinearLayout llJingLine, LinearLayout llLineRecommend, LinearLayout llMain,
      LinearLayout llMineHistory, LinearLayout llMineLine, ConstraintLayout llTopMap,
      NestedScrollView nestedScrollView, SmartRefreshLayout refreshRecommendList,
      RecyclerView rlExpHasPay, RecyclerView rlLineRecommend, RecyclerView rlMineDayDsp,
      RecyclerView rlRecommendDayDsp, TextView txtDspEdit, TextView txtDspExperience,
      TextView txtDspName, TextView txtEditDistance, TextView txtEditMore, TextView txtHasEditDays,
      TextView txtHasEditDesc, TextView txtHasEditTitle, TextView txtHistoryDate,
      TextView txtHistoryDays, TextView txtHistoryDesc, TextView txtHistoryDistance,
      TextView txtHistoryEnd, TextView txtHistoryMore, TextView txtHistoryStart,
      TextView txtJingDspName, XUIFrameLayout xflVideo) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHasEdit = cardHasEdit;
    this.cardHistory = cardHistory;
    this.expMapContainer = expMapContainer;
    this.flCreateVideo = flCreateVideo;
    this.imgChangeLine = imgChangeLine;
    this.imgExpand = imgExpand;
    this.imgHasEdit = imgHasEdit;
    this.imgHistory = imgHistory;
    this.imgRecommend = imgRecommend;
    this.imgVideo = imgVideo;
    this.llBottomEdit = llBottomEdit;
    this.llHasEdit = llHasEdit;
    this.llHasEditTitle = llHasEditTitle;
    this.llHasPay = llHasPay;
    this.llHistoryTitle = llHistoryTitle;
    this.llJingLine = llJingLine;
    this.llLineRecommend = llLineRecommend;
    this.llMain = llMain;
    this.llMineHistory = llMineHistory;
    this.llMineLine = llMineLine;
    this.llTopMap = llTopMap;
    this.nestedScrollView = nestedScrollView;
    this.refreshRecommendList = refreshRecommendList;
    this.rlExpHasPay = rlExpHasPay;
    this.rlLineRecommend = rlLineRecommend;
    this.rlMineDayDsp = rlMineDayDsp;
    this.rlRecommendDayDsp = rlRecommendDayDsp;
    this.txtDspEdit = txtDspEdit;
    this.txtDspExperience = txtDspExperience;
    this.txtDspName = txtDspName;
    this.txtEditDistance = txtEditDistance;
    this.txtEditMore = txtEditMore;
    this.txtHasEditDays = txtHasEditDays;
    this.txtHasEditDesc = txtHasEditDesc;
    this.txtHasEditTitle = txtHasEditTitle;
    this.txtHistoryDate = txtHistoryDate;
    this.txtHistoryDays = txtHistoryDays;
    this.txtHistoryDesc = txtHistoryDesc;
    this.txtHistoryDistance = txtHistoryDistance;
    this.txtHistoryEnd = txtHistoryEnd;
    this.txtHistoryMore = txtHistoryMore;
    this.txtHistoryStart = txtHistoryStart;
    this.txtJingDspName = txtJingDspName;
    this.xflVideo = xflVideo;
  }

  /**
   * Abstract so the concrete binding can mark the listener dirty and request a rebind when it
   * changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last value given to setClickListener, or null before any call.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * In the concrete binding this only stores the value, without a dirty bit or a rebind.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Like setView, the concrete version only stores the model and schedules no rebind.
   */
  public abstract void setMViewModel(@Nullable ExperienceModel ExperienceModel);

  @Nullable
  public ExperienceModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static DataFramentHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFramentHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take no component end up here or in the parentless variant below.
    return ViewDataBinding.<DataFramentHomeExperienceBinding>inflateInternal(inflater, R.layout.data_frament_home_experience, root, attachToRoot, component);
  }

  @NonNull
  public static DataFramentHomeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFramentHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<DataFramentHomeExperienceBinding>inflateInternal(inflater, R.layout.data_frament_home_experience, null, false, component);
  }

  public static DataFramentHomeExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataFramentHomeExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from data_frament_home_experience.
    return (DataFramentHomeExperienceBinding)bind(component, view, R.layout.data_frament_home_experience);
  }
}
