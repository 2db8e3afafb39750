/*
 * Binds layout_note_product_detail, whose LinearLayout root holds a note edit field, a delete row
 * with its label, and a special-note row with its label. The inflate overloads build the tree and
 * call bind. bind resolves five children by id and reuses the root as layoutRootNote. The first id
 * not found ends the lookups and is named in a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutNoteProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFontLato edtNote;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Refers to the same LinearLayout that rootView holds and getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRootNote;

  @NonNull
  public final LinearLayout layoutSpecialNote;

  @NonNull
  public final TVFontLato tvDelete;

  @NonNull
  public final TVFontLato tvSpecialNote;

  private LayoutNoteProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextFontLato edtNote, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutRootNote, @NonNull LinearLayout layoutSpecialNote,
      @NonNull TVFontLato tvDelete, @NonNull TVFontLato tvSpecialNote) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.layoutDelete = layoutDelete;
    this.layoutRootNote = layoutRootNote;
    this.layoutSpecialNote = layoutSpecialNote;
    this.tvDelete = tvDelete;
    this.tvSpecialNote = tvSpecialNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_note_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edt_note, layout_delete, layout_special_note, tv_delete, tv_special_note. If,
    // say, tv_delete is absent, id holds R.id.tv_delete when the block is left, the last lookup is
    // skipped, and the message names tv_delete.
    missingId: {
      id = R.id.edt_note;
      EditTextFontLato edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      // There is no id lookup for the root, so this step never leaves the block. The cast still
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRootNote = (LinearLayout) rootView;

      id = R.id.layout_special_note;
      LinearLayout layoutSpecialNote = rootView.findViewById(id);
      if (layoutSpecialNote == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TVFontLato tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_special_note;
      TVFontLato tvSpecialNote = rootView.findViewById(id);
      if (tvSpecialNote == null) {
        break missingId;
      }

      return new LayoutNoteProductDetailBinding((LinearLayout) rootView, edtNote, layoutDelete,
          layoutRootNote, layoutSpecialNote, tvDelete, tvSpecialNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
