/*
 * Binds the act_checkout_select_address layout, whose LinearLayout root holds the RecyclerView
 * exposed as recycleLsAddress. The inflate overloads inflate the layout and pass its root to bind.
 * bind returns an instance only if that RecyclerView is found and otherwise throws.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ActCheckoutSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleLsAddress;

  private ActCheckoutSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleLsAddress) {
    this.rootView = rootView;
    this.recycleLsAddress = recycleLsAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_checkout_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if the lookup fails the exception is thrown with the root
    // already placed in the parent.
    return bind(root);
  }

  @NonNull
  public static ActCheckoutSelectAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycle_ls_address;
      RecyclerView recycleLsAddress = rootView.findViewById(R.id.recycle_ls_address);
      if (recycleLsAddress == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new ActCheckoutSelectAddressBinding((LinearLayout) rootView, recycleLsAddress);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the exception
    // text, for example a name ending in id/recycle_ls_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
