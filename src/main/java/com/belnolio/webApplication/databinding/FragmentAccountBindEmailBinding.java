/*
 * Gives typed access to the views of the bind-email layout: the submit RoundButton, the
 * CountDownButton cdbCode, the code and email EditTexts, two plain Views named line and lineCode,
 * the TitleBar and two text labels. inflate produces the root and hands it to bind, and bind can
 * also wrap a root produced elsewhere. Nine ids are resolved one after another, and construction
 * happens only if all of them resolve, so a holder never carries a null field. The first missing
 * id ends the search and is reported through a NullPointerException.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.CountDownButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class FragmentAccountBindEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butSubmit;

  @NonNull
  public final CountDownButton cdbCode;

  @NonNull
  public final EditText etInoutCode;

  @NonNull
  public final EditText etInoutEmail;

  @NonNull
  public final View line;

  @NonNull
  public final View lineCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtEmail;

  /**
   * Reached only from bind, after each of the nine lookups returned a view.
   */
  private FragmentAccountBindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butSubmit, @NonNull CountDownButton cdbCode,
      @NonNull EditText etInoutCode, @NonNull EditText etInoutEmail, @NonNull View line,
      @NonNull View lineCode, @NonNull TitleBar titleBar, @NonNull TextView txtCode,
      @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.butSubmit = butSubmit;
    this.cdbCode = cdbCode;
    this.etInoutCode = etInoutCode;
    this.etInoutEmail = etInoutEmail;
    this.line = line;
    this.lineCode = lineCode;
    this.titleBar = titleBar;
    this.txtCode = txtCode;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so the value inflate
    // returns is always the layout root and bind receives it either way.
    View root = inflater.inflate(R.layout.fragment_account_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on the first null and leaves id set to the resource that was not
    // found; later ids are never looked up once one fails.
    missingId: {
      id = R.id.but_submit;
      RoundButton butSubmit = ViewBindings.findChildViewById(rootView, id);
      if (butSubmit == null) {
        break missingId;
      }

      id = R.id.cdb_code;
      CountDownButton cdbCode = ViewBindings.findChildViewById(rootView, id);
      if (cdbCode == null) {
        break missingId;
      }

      id = R.id.et_inout_code;
      EditText etInoutCode = ViewBindings.findChildViewById(rootView, id);
      if (etInoutCode == null) {
        break missingId;
      }

      id = R.id.et_inout_email;
      EditText etInoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInoutEmail == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so this lookup accepts any view class carrying the id. The typed lookups
      // above differ: a view of another class there would fail the implicit cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new FragmentAccountBindEmailBinding((ConstraintLayout) rootView, butSubmit, cdbCode,
          etInoutCode, etInoutEmail, line, lineCode, titleBar, txtCode, txtEmail);
    }
    // getResourceName renders the numeric id as a package:type/name string so the message names
    // the view, e.g. one ending in id/txt_email when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
