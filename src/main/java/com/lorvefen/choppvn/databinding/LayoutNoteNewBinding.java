/*
 * Binds layout_note_new: a note edit field, a special-note LinearLayout and its TVFontLato, with
 * the FrameLayout root also exposed as layoutRootNote. Inflation goes through bind, which resolves
 * children by id in a set order. bind stops at the first absent child and reports its resource
 * name in a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutNoteNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextFontLato edtNote;

  /**
   * Always the same instance as rootView, so both fields refer to one view.
   */
  @NonNull
  public final FrameLayout layoutRootNote;

  @NonNull
  public final LinearLayout layoutSpecialNote;

  @NonNull
  public final TVFontLato tvSpecialNote;

  private LayoutNoteNewBinding(@NonNull FrameLayout rootView, @NonNull EditTextFontLato edtNote,
      @NonNull FrameLayout layoutRootNote, @NonNull LinearLayout layoutSpecialNote,
      @NonNull TVFontLato tvSpecialNote) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.layoutRootNote = layoutRootNote;
    this.layoutSpecialNote = layoutSpecialNote;
    this.tvSpecialNote = tvSpecialNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_note_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_note;
      EditTextFontLato edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      // Taken from the root by cast rather than found by id, so this step cannot break out of the
      // block. It does throw ClassCastException for a root that is not a FrameLayout.
      FrameLayout layoutRootNote = (FrameLayout) rootView;

      id = R.id.layout_special_note;
      LinearLayout layoutSpecialNote = rootView.findViewById(id);
      if (layoutSpecialNote == null) {
        break missingId;
      }

      id = R.id.tv_special_note;
      TVFontLato tvSpecialNote = rootView.findViewById(id);
      if (tvSpecialNote == null) {
        break missingId;
      }

      return new LayoutNoteNewBinding((FrameLayout) rootView, edtNote, layoutRootNote,
          layoutSpecialNote, tvSpecialNote);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
