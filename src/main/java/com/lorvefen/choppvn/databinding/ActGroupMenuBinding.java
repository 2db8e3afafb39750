/*
 * Binds act_group_menu: under a LinearLayout root it exposes an ImageButton, a RecyclerView and a
 * TVFontLato. inflate inflates the layout against an optional parent, adds it when asked, and
 * delegates to bind, which resolves btn_close, rv_category_menu and tv_store_name in that order.
 * An instance exists only when all three are present; otherwise the first absent id is reported by
 * name in a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActGroupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvCategoryMenu;

  @NonNull
  public final TVFontLato tvStoreName;

  private ActGroupMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RecyclerView rvCategoryMenu, @NonNull TVFontLato tvStoreName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvCategoryMenu = rvCategoryMenu;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_group_menu, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, rather than during it, keeps root as the inflated view
      // for bind while still giving it layout params built from the parent in the inflate call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id holds btn_close at this point, so if this first lookup fails the message names
      // btn_close even though the other two views were never checked.
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_category_menu;
      RecyclerView rvCategoryMenu = rootView.findViewById(R.id.rv_category_menu);
      if (rvCategoryMenu == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TVFontLato tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ActGroupMenuBinding((LinearLayout) rootView, btnClose, rvCategoryMenu,
          tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
