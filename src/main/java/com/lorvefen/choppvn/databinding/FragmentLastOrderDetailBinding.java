/*
 * Holds typed references to a ButtonFontLato, an ImageView, a LinearLayout and a ListView inside
 * the FrameLayout root of the fragment_last_order_detail layout. bind looks up all four by ID and
 * builds the object only when each one is present.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;

public final class FragmentLastOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnReadd;

  @NonNull
  public final ImageView ivBillingIc;

  /**
   * Unlike rootView, this is a descendant found by the ID layout_root, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ListView lvYourCart;

  private FragmentLastOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnReadd, @NonNull ImageView ivBillingIc,
      @NonNull LinearLayout layoutRoot, @NonNull ListView lvYourCart) {
    this.rootView = rootView;
    this.btnReadd = btnReadd;
    this.ivBillingIc = ivBillingIc;
    this.layoutRoot = layoutRoot;
    this.lvYourCart = lvYourCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. Attaching is done by addView
   * afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out. For example, if btn_readd is present but
    // iv_billing_ic is not, id ends as R.id.iv_billing_ic and the remaining lookups are skipped.
    missingId: {
      ButtonFontLato btnReadd = rootView.findViewById(R.id.btn_readd);
      if (btnReadd == null) {
        id = R.id.btn_readd;
        break missingId;
      }

      ImageView ivBillingIc = rootView.findViewById(R.id.iv_billing_ic);
      if (ivBillingIc == null) {
        id = R.id.iv_billing_ic;
        break missingId;
      }

      LinearLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        id = R.id.layout_root;
        break missingId;
      }

      ListView lvYourCart = rootView.findViewById(R.id.lv_your_cart);
      if (lvYourCart == null) {
        id = R.id.lv_your_cart;
        break missingId;
      }

      return new FragmentLastOrderDetailBinding((FrameLayout) rootView, btnReadd, ivBillingIc,
          layoutRoot, lvYourCart);
    }
    // Resolves the int ID to its resource name for the message. This lookup itself throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
