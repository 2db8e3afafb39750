/*
 * Binds the layout_note layout, exposing an EditTextFontLato, a plain divider View and a
 * TVFontLato under a FrameLayout root. The inflate overloads create the tree, and bind resolves
 * each of the three children by id. If a child cannot be found, bind throws NullPointerException
 * with the resource name of the first one missing.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextFontLato edtNote;

  @NonNull
  public final View topLine;

  @NonNull
  public final TVFontLato tvSpecialNote;

  private LayoutNoteBinding(@NonNull FrameLayout rootView, @NonNull EditTextFontLato edtNote,
      @NonNull View topLine, @NonNull TVFontLato tvSpecialNote) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.topLine = topLine;
    this.tvSpecialNote = tvSpecialNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent. Attachment
    // then happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_note;
      EditTextFontLato edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_special_note;
      TVFontLato tvSpecialNote = rootView.findViewById(id);
      if (tvSpecialNote == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root of the tree is not a FrameLayout.
      return new LayoutNoteBinding((FrameLayout) rootView, edtNote, topLine, tvSpecialNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
