/*
 * Wraps the fragment_note_list layout: a LinearLayout root holding a NestedBottomSheetRecycleView
 * list and a SmartRefreshLayout. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up the two children, list first, and returns a holder only if both exist.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.comon.view.NestedBottomSheetRecycleView;
import com.belnolio.webApplication.R;

public final class FragmentNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedBottomSheetRecycleView listNote;

  @NonNull
  public final SmartRefreshLayout refreshBaseList;

  private FragmentNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull NestedBottomSheetRecycleView listNote,
      @NonNull SmartRefreshLayout refreshBaseList) {
    this.rootView = rootView;
    this.listNote = listNote;
    this.refreshBaseList = refreshBaseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the LinearLayout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If list_note is missing, the block breaks with id still set to it, and refresh_base_list is
    // not searched; the throw below reports list_note.
    missingId: {
      id = R.id.list_note;
      NestedBottomSheetRecycleView listNote = ViewBindings.findChildViewById(rootView, id);
      if (listNote == null) {
        break missingId;
      }

      id = R.id.refresh_base_list;
      SmartRefreshLayout refreshBaseList = ViewBindings.findChildViewById(rootView, id);
      if (refreshBaseList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // raised instead of the missing-view error.
      return new FragmentNoteListBinding((LinearLayout) rootView, listNote, refreshBaseList);
    }
    // The id left by the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
