/*
 * Binds the views of the frag_collection_product layout to typed fields so callers avoid repeated
 * findViewById lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up three child views by ID and throws if any is absent; otherwise it builds the
 * immutable holder. The root must be a ConstraintLayout, and getRoot returns that same view.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;

public final class FragCollectionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFontLato btnCta;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView rvProduct;

  private FragCollectionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFontLato btnCta, @NonNull LinearLayout llButton,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.llButton = llButton;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCollectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCollectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done explicitly below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.frag_collection_product, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCollectionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found, in the order btn_cta, ll_button, rv_product.
    missingId: {
      id = R.id.btn_cta;
      ButtonFontLato btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragCollectionProductBinding((ConstraintLayout) rootView, btnCta, llButton,
          rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException carrying its resource name,
    // never as a binding that holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
