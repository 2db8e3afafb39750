/*
 * Gives typed access to the thirteen child views of the activity_cart_detail layout: three
 * ImageButtons, two ButtonFontLato buttons, one EditTextFontLato, four TVFontLato text views, one
 * LinearLayout and two plain Views. An inflate overload builds the tree and passes its root to
 * bind. bind finds each child by id and only then calls the private constructor. bind can also be
 * called on a tree inflated elsewhere, as long as its root is a LinearLayout holding every id. No
 * result is stored unless all lookups succeed, so a returned binding never has a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityCartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a view of any class under bottom_line satisfies the lookup; the
   * same holds for topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ButtonFontLato btnBack;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ButtonFontLato btnSave;

  @NonNull
  public final EditTextFontLato edtNote;

  @NonNull
  public final LinearLayout layoutQuantityButton;

  @NonNull
  public final View topLine;

  @NonNull
  public final TVFontLato tvProductDescription;

  @NonNull
  public final TVFontLato tvProductQuantity;

  @NonNull
  public final TVFontLato tvQuantityTitle;

  @NonNull
  public final TVFontLato tvSpecialNote;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityCartDetailBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ButtonFontLato btnBack, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus, @NonNull ButtonFontLato btnSave,
      @NonNull EditTextFontLato edtNote, @NonNull LinearLayout layoutQuantityButton,
      @NonNull View topLine, @NonNull TVFontLato tvProductDescription,
      @NonNull TVFontLato tvProductQuantity, @NonNull TVFontLato tvQuantityTitle,
      @NonNull TVFontLato tvSpecialNote) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnSave = btnSave;
    this.edtNote = edtNote;
    this.layoutQuantityButton = layoutQuantityButton;
    this.topLine = topLine;
    this.tvProductDescription = tvProductDescription;
    this.tvProductQuantity = tvProductQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSpecialNote = tvSpecialNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree; the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because that would return the parent rather than
    // this layout's root. The parent is passed only so that the root gets layout parameters of the
    // matching type.
    View root = inflater.inflate(R.layout.activity_cart_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field-name order, from bottom_line to tv_special_note, so an exception names
   * only the earliest absent view. A view found under an id but of another class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityCartDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ButtonFontLato btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageButton btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ButtonFontLato btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_note;
      EditTextFontLato edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.layout_quantity_button;
      LinearLayout layoutQuantityButton = rootView.findViewById(id);
      if (layoutQuantityButton == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TVFontLato tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TVFontLato tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_title;
      TVFontLato tvQuantityTitle = rootView.findViewById(id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_special_note;
      TVFontLato tvSpecialNote = rootView.findViewById(id);
      if (tvSpecialNote == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast is made only after all thirteen lookups
      // pass.
      return new ActivityCartDetailBinding((LinearLayout) rootView, bottomLine, btnBack, btnDelete,
          btnMinus, btnPlus, btnSave, edtNote, layoutQuantityButton, topLine, tvProductDescription,
          tvProductQuantity, tvQuantityTitle, tvSpecialNote);
    }
    // Only a break reaches this point, with id left on the failed lookup. For example, a layout
    // that has btn_delete, btn_minus and btn_plus but lacks btn_save reports btn_save's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
