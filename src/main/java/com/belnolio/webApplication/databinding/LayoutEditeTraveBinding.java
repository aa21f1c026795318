/*
 * Gives typed, final references to the views of R.layout.layout_edite_trave, so callers never look
 * them up by id themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child id in a fixed order and then calls the private constructor, so every
 * instance that exists has all its fields filled. If any id is not found, bind throws instead of
 * returning a partly filled binding.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class LayoutEditeTraveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editNum;

  @NonNull
  public final AppCompatImageView ivDel;

  /**
   * This is not a child view: bind assigns the root itself here, so ll2 and getRoot() are the same
   * LinearLayout, and a change made through either one shows in both.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private LayoutEditeTraveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editNum, @NonNull AppCompatImageView ivDel,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llDate, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llType, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvType, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.editNum = editNum;
    this.ivDel = ivDel;
    this.ll2 = ll2;
    this.llDate = llDate;
    this.llNumber = llNumber;
    this.llType = llType;
    this.tvData = tvData;
    this.tvType = tvType;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditeTraveBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditeTraveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. The parent is still passed so the inflater can build layout
    // params from it. Attaching afterwards means bind always gets the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_edite_trave, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditeTraveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves exactly the id that failed.
    // Because the lookups run in this order, when edit_num and tv_type are both absent, only
    // edit_num is reported.
    missingId: {
      id = R.id.edit_num;
      AppCompatEditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The layout root carries this id itself, so it is cast rather than searched for; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout ll2 = (LinearLayout) rootView;

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new LayoutEditeTraveBinding((LinearLayout) rootView, editNum, ivDel, ll2, llDate,
          llNumber, llType, tvData, tvType, viewLine, viewLine1, viewLine2);
    }
    // This line is reached only through a break. getResourceName turns the failing int id into its
    // readable resource name, so the exception message names the view instead of giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
