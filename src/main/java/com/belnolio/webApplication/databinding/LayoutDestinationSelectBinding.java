/*
 * Binds the views of layout_destination_select into typed fields, with a RelativeLayout as root.
 * Either inflate overload builds the tree and passes it to bind, which looks up five required ids
 * in order and throws, naming the first one absent. Only then does the private constructor store
 * the references that the public fields and getRoot expose.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class LayoutDestinationSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnDialogDestinationCurrent;

  @NonNull
  public final ImageView ivDialogDestinationClose;

  @NonNull
  public final RecyclerView listDialogDestination;

  @NonNull
  public final LinearLayout llDialogDestinationContent;

  /**
   * Typed as plain View, so any widget type with this id satisfies the lookup and callers get only
   * View methods.
   */
  @NonNull
  public final View viewDialogDestinationEmppty;

  private LayoutDestinationSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnDialogDestinationCurrent,
      @NonNull ImageView ivDialogDestinationClose, @NonNull RecyclerView listDialogDestination,
      @NonNull LinearLayout llDialogDestinationContent, @NonNull View viewDialogDestinationEmppty) {
    this.rootView = rootView;
    this.btnDialogDestinationCurrent = btnDialogDestinationCurrent;
    this.ivDialogDestinationClose = ivDialogDestinationClose;
    this.listDialogDestination = listDialogDestination;
    this.llDialogDestinationContent = llDialogDestinationContent;
    this.viewDialogDestinationEmppty = viewDialogDestinationEmppty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own top view; attaching,
    // when requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_destination_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view; the first
    // absent one of the five is the one reported.
    missingId: {
      id = R.id.btn_dialog_destination_current;
      RoundButton btnDialogDestinationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDestinationCurrent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_destination_close;
      ImageView ivDialogDestinationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDestinationClose == null) {
        break missingId;
      }

      id = R.id.list_dialog_destination;
      RecyclerView listDialogDestination = ViewBindings.findChildViewById(rootView, id);
      if (listDialogDestination == null) {
        break missingId;
      }

      id = R.id.ll_dialog_destination_content;
      LinearLayout llDialogDestinationContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDestinationContent == null) {
        break missingId;
      }

      id = R.id.view_dialog_destination_emppty;
      View viewDialogDestinationEmppty = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDestinationEmppty == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new LayoutDestinationSelectBinding((RelativeLayout) rootView,
          btnDialogDestinationCurrent, ivDialogDestinationClose, listDialogDestination,
          llDialogDestinationContent, viewDialogDestinationEmppty);
    }
    // Converts the id to its resource name for the message, so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
