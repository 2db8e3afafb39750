/*
 * Binds the item_tab_main layout to typed fields: a FrameLayout root, a TextView, an ImageView and
 * a TVFontLato. inflate produces the view tree and bind looks the three children up by id, reusing
 * the root itself for layoutItemTabRoot. The first id that finds no view ends bind with a
 * NullPointerException naming it.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView circleNotification;

  @NonNull
  public final ImageView imgTabIcon;

  /**
   * Not a child view: bind sets it to the root, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout layoutItemTabRoot;

  @NonNull
  public final TVFontLato tvTabName;

  private ItemTabMainBinding(@NonNull FrameLayout rootView, @NonNull TextView circleNotification,
      @NonNull ImageView imgTabIcon, @NonNull FrameLayout layoutItemTabRoot,
      @NonNull TVFontLato tvTabName) {
    this.rootView = rootView;
    this.circleNotification = circleNotification;
    this.imgTabIcon = imgTabIcon;
    this.layoutItemTabRoot = layoutItemTabRoot;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView adds the root afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.circle_notification;
      TextView circleNotification = (TextView) rootView.findViewById(id);
      if (circleNotification == null) {
        break missingId;
      }

      id = R.id.img_tab_icon;
      ImageView imgTabIcon = (ImageView) rootView.findViewById(id);
      if (imgTabIcon == null) {
        break missingId;
      }

      // Cast only, no lookup, so this step cannot break; id stays R.id.img_tab_icon until
      // tv_tab_name is assigned.
      FrameLayout layoutItemTabRoot = (FrameLayout) rootView;

      id = R.id.tv_tab_name;
      TVFontLato tvTabName = (TVFontLato) rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemTabMainBinding((FrameLayout) rootView, circleNotification, imgTabIcon,
          layoutItemTabRoot, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
