/*
 * Binds the fragment_profile_confirm layout, a form with a confirm button and five
 * EditTextFontLato inputs for email, first name, last name, phone number and promo code. It also
 * binds a main LinearLayout and two TVFontLato labels for the phone region and a welcome message.
 * The inflate overloads produce the view tree and pass it to bind, which looks up all nine
 * children in alphabetical field order. bind throws a NullPointerException naming the first child
 * not found. The returned object holds each view as a public final field, so callers can read and
 * set the views directly.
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
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentProfileConfirmBinding implements ViewBinding {
  /**
   * Kept apart from layoutMain: getRoot returns this FrameLayout, while layoutMain is a
   * LinearLayout found by ID inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnConfirm;

  @NonNull
  public final EditTextFontLato edtEmail;

  @NonNull
  public final EditTextFontLato edtFirstName;

  @NonNull
  public final EditTextFontLato edtLastName;

  @NonNull
  public final EditTextFontLato edtPhoneNumber;

  @NonNull
  public final EditTextFontLato edtPromoCode;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TVFontLato tvPhoneRegion;

  @NonNull
  public final TVFontLato tvWelcomeMess;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it is
   * constructed.
   */
  private FragmentProfileConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnConfirm, @NonNull EditTextFontLato edtEmail,
      @NonNull EditTextFontLato edtFirstName, @NonNull EditTextFontLato edtLastName,
      @NonNull EditTextFontLato edtPhoneNumber, @NonNull EditTextFontLato edtPromoCode,
      @NonNull LinearLayout layoutMain, @NonNull TVFontLato tvPhoneRegion,
      @NonNull TVFontLato tvWelcomeMess) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPromoCode = edtPromoCode;
    this.layoutMain = layoutMain;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvWelcomeMess = tvWelcomeMess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached, so the returned root is the
    // layout's own FrameLayout.
    View root = inflater.inflate(R.layout.fragment_profile_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ButtonFontLato btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextFontLato edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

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

      id = R.id.edt_promo_code;
      EditTextFontLato edtPromoCode = rootView.findViewById(id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tv_phone_region;
      TVFontLato tvPhoneRegion = rootView.findViewById(id);
      if (tvPhoneRegion == null) {
        break missingId;
      }

      id = R.id.tv_welcome_mess;
      TVFontLato tvWelcomeMess = rootView.findViewById(id);
      if (tvWelcomeMess == null) {
        break missingId;
      }

      // The nine found views are passed in constructor parameter order, which matches the lookup
      // order above. A root that is not a FrameLayout fails here with ClassCastException after
      // every lookup has succeeded.
      return new FragmentProfileConfirmBinding((FrameLayout) rootView, btnConfirm, edtEmail,
          edtFirstName, edtLastName, edtPhoneNumber, edtPromoCode, layoutMain, tvPhoneRegion,
          tvWelcomeMess);
    }
    // For example, a layout without edt_promo_code fails after five successful lookups, and the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
