/*
 * Gives typed access to the account-update layout under a ConstraintLayout root: the butSubmit
 * RoundButton, the etInout EditText, a plain View named line and the TitleBar. Both inflate paths
 * end in bind, which can also wrap an existing root. bind resolves the four ids in order and
 * returns a holder only when each is present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class FragmentAccountUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butSubmit;

  @NonNull
  public final EditText etInout;

  @NonNull
  public final View line;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind once all four views are found.
   */
  private FragmentAccountUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butSubmit, @NonNull EditText etInout, @NonNull View line,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.butSubmit = butSubmit;
    this.etInout = etInout;
    this.line = line;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching, if requested,
    // is done by addView so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_account_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the resource being searched, so after a break it names the failure. For example,
    // with et_inout missing, line and title_bar are skipped and et_inout is reported.
    missingId: {
      id = R.id.but_submit;
      RoundButton butSubmit = ViewBindings.findChildViewById(rootView, id);
      if (butSubmit == null) {
        break missingId;
      }

      id = R.id.et_inout;
      EditText etInout = ViewBindings.findChildViewById(rootView, id);
      if (etInout == null) {
        break missingId;
      }

      id = R.id.line;
      // As a plain View, this field accepts whatever class carries the line id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new FragmentAccountUpdateBinding((ConstraintLayout) rootView, butSubmit, etInout, line,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
