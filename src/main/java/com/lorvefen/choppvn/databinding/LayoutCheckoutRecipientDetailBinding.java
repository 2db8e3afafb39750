/*
 * Binds layout_checkout_recipient_detail, whose LinearLayout root holds three EditTextFontLato
 * fields. inflate builds the layout and hands it to bind, which finds the three fields by ID and
 * throws on the first one absent; otherwise it returns them together with the root.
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

public final class LayoutCheckoutRecipientDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFontLato edtFirstName;

  @NonNull
  public final EditTextFontLato edtLastName;

  @NonNull
  public final EditTextFontLato edtPhoneNumber;

  private LayoutCheckoutRecipientDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextFontLato edtFirstName, @NonNull EditTextFontLato edtLastName,
      @NonNull EditTextFontLato edtPhoneNumber) {
    this.rootView = rootView;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutRecipientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutRecipientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, and only when asked; a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_checkout_recipient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutRecipientDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // The checks run first name, last name, then phone number. If edt_first_name is missing, the
      // other two are never looked up.
      id = R.id.edt_first_name;
      EditTextFontLato edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditTextFontLato edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      EditTextFontLato edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all three fields exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutCheckoutRecipientDetailBinding((LinearLayout) rootView, edtFirstName,
          edtLastName, edtPhoneNumber);
    }
    // For example, if edt_phone_number is missing, id is R.id.edt_phone_number and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
