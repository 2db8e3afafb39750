/*
 * Gives typed access to the four child views of the address dialog layout: an ImageButton, a
 * ProgressBar and two TVFontLato text views. inflate builds the tree from
 * R.layout.layout_address_dialog and passes its root to bind. bind resolves each child by id and
 * throws on the first one that is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutAddressDialogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout unchecked, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnGps;

  @NonNull
  public final ProgressBar progressbarGps;

  @NonNull
  public final TVFontLato tvAddress;

  @NonNull
  public final TVFontLato tvDialogTitle;

  private LayoutAddressDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnGps,
      @NonNull ProgressBar progressbarGps, @NonNull TVFontLato tvAddress,
      @NonNull TVFontLato tvDialogTitle) {
    this.rootView = rootView;
    this.btnGps = btnGps;
    this.progressbarGps = progressbarGps;
    this.tvAddress = tvAddress;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order btn_gps, progressbar_gps, tv_address, tv_dialog_title. If the last
    // two were both absent, only tv_address would be named in the exception.
    missingId: {
      id = R.id.btn_gps;
      ImageButton btnGps = rootView.findViewById(id);
      if (btnGps == null) {
        break missingId;
      }

      id = R.id.progressbar_gps;
      ProgressBar progressbarGps = rootView.findViewById(id);
      if (progressbarGps == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TVFontLato tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TVFontLato tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutAddressDialogBinding((LinearLayout) rootView, btnGps, progressbarGps,
          tvAddress, tvDialogTitle);
    }
    // Reached only after a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
