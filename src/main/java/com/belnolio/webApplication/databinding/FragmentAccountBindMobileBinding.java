/*
 * Wraps the bind-mobile layout in a holder of ten typed child references plus its ConstraintLayout
 * root. These include a MaterialSpinner spinnerMobile beside the mobile EditText, the
 * CountDownButton cdbCode and the submit RoundButton. Callers inflate through either overload,
 * both of which end in bind, or call bind on a root they already hold. bind checks the ids in
 * declaration order and returns a holder only when all ten exist; the first absent one is named in
 * a NullPointerException.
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
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public final class FragmentAccountBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butSubmit;

  @NonNull
  public final CountDownButton cdbCode;

  @NonNull
  public final EditText etInoutCode;

  @NonNull
  public final EditText etInoutMobile;

  @NonNull
  public final View line;

  @NonNull
  public final View lineCode;

  @NonNull
  public final MaterialSpinner spinnerMobile;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtMobile;

  /**
   * Only bind builds instances, and only after every lookup succeeded, so callers may use each
   * field without null checks.
   */
  private FragmentAccountBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butSubmit, @NonNull CountDownButton cdbCode,
      @NonNull EditText etInoutCode, @NonNull EditText etInoutMobile, @NonNull View line,
      @NonNull View lineCode, @NonNull MaterialSpinner spinnerMobile, @NonNull TitleBar titleBar,
      @NonNull TextView txtCode, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.butSubmit = butSubmit;
    this.cdbCode = cdbCode;
    this.etInoutCode = etInoutCode;
    this.etInoutMobile = etInoutMobile;
    this.line = line;
    this.lineCode = lineCode;
    this.spinnerMobile = spinnerMobile;
    this.titleBar = titleBar;
    this.txtCode = txtCode;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent. addView
    // then attaches when requested, and bind always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_account_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs: any null breaks to the error path with id
    // still set to the failing resource. For example, spinner_mobile is the seventh id; if it is
    // missing, title_bar, txt_code and txt_mobile are never searched.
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

      id = R.id.et_inout_mobile;
      EditText etInoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (etInoutMobile == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so any class with this id satisfies the lookup. Typed lookups such as
      // spinnerMobile instead fail with ClassCastException when the id sits on a view of another
      // class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.spinner_mobile;
      MaterialSpinner spinnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMobile == null) {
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

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentAccountBindMobileBinding((ConstraintLayout) rootView, butSubmit, cdbCode,
          etInoutCode, etInoutMobile, line, lineCode, spinnerMobile, titleBar, txtCode, txtMobile);
    }
    // Converting the id to its resource name makes the message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
