/*
 * Exposes the views of R.layout.layout_show_qr: five ShadowButton fields and a title TextView
 * under a RelativeLayout root. Callers obtain an instance through inflate, or through bind on a
 * tree they inflated themselves. bind either fills every field or throws, so code using the
 * binding can touch each field without null checks. None of the fields aliases the root.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public final class LayoutShowQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowButton btnDialogQrCancel;

  @NonNull
  public final ShadowButton btnDialogQrDownload;

  @NonNull
  public final ShadowButton btnDialogQrQq;

  @NonNull
  public final ShadowButton btnDialogQrWechatFriend;

  @NonNull
  public final ShadowButton btnDialogQrWechatLine;

  @NonNull
  public final TextView tvDialogShareTitle;

  private LayoutShowQrBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowButton btnDialogQrCancel, @NonNull ShadowButton btnDialogQrDownload,
      @NonNull ShadowButton btnDialogQrQq, @NonNull ShadowButton btnDialogQrWechatFriend,
      @NonNull ShadowButton btnDialogQrWechatLine, @NonNull TextView tvDialogShareTitle) {
    this.rootView = rootView;
    this.btnDialogQrCancel = btnDialogQrCancel;
    this.btnDialogQrDownload = btnDialogQrDownload;
    this.btnDialogQrQq = btnDialogQrQq;
    this.btnDialogQrWechatFriend = btnDialogQrWechatFriend;
    this.btnDialogQrWechatLine = btnDialogQrWechatLine;
    this.tvDialogShareTitle = tvDialogShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params. Attaching here would make inflate
    // return the parent and break bind.
    View root = inflater.inflate(R.layout.layout_show_qr, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in declaration order, each writing id first. The first null exits the
    // labelled block with that id still set, and the remaining views are not searched.
    missingId: {
      id = R.id.btn_dialog_qr_cancel;
      ShadowButton btnDialogQrCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQrCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_qr_download;
      ShadowButton btnDialogQrDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQrDownload == null) {
        break missingId;
      }

      id = R.id.btn_dialog_qr_qq;
      ShadowButton btnDialogQrQq = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQrQq == null) {
        break missingId;
      }

      id = R.id.btn_dialog_qr_wechat_friend;
      ShadowButton btnDialogQrWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQrWechatFriend == null) {
        break missingId;
      }

      id = R.id.btn_dialog_qr_wechat_line;
      ShadowButton btnDialogQrWechatLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQrWechatLine == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_title;
      TextView tvDialogShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type shows up as a
      // ClassCastException only when all six ids resolved.
      return new LayoutShowQrBinding((RelativeLayout) rootView, btnDialogQrCancel,
          btnDialogQrDownload, btnDialogQrQq, btnDialogQrWechatFriend, btnDialogQrWechatLine,
          tvDialogShareTitle);
    }
    // This code runs only after a break, and it turns the recorded id into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
