/*
 * Binds the fragment_checkout_1_recipient_new layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up ten child views by id and stops at
 * the first one that is absent; if all are found, it hands them and the root to the private
 * constructor. The fields are final and set once, so each binding stays tied to the one tree it
 * was built from, and getRoot returns that tree's root for the caller to display.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentCheckout1RecipientNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to FrameLayout in bind; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxCreditUse;

  @NonNull
  public final EditTextFontLato edtFirstName;

  @NonNull
  public final EditTextFontLato edtLastName;

  @NonNull
  public final EditTextFontLato edtPhoneNumber;

  @NonNull
  public final EditTextFontLato edtPromoCode;

  @NonNull
  public final LinearLayout layoutCreditUse;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ScrollView layoutMainData;

  @NonNull
  public final RadioButton rdCashOnDeliver;

  @NonNull
  public final TVFontLato tvCreditUse;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling here.
   */
  private FragmentCheckout1RecipientNewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxCreditUse, @NonNull EditTextFontLato edtFirstName,
      @NonNull EditTextFontLato edtLastName, @NonNull EditTextFontLato edtPhoneNumber,
      @NonNull EditTextFontLato edtPromoCode, @NonNull LinearLayout layoutCreditUse,
      @NonNull LinearLayout layoutMain, @NonNull ScrollView layoutMainData,
      @NonNull RadioButton rdCashOnDeliver, @NonNull TVFontLato tvCreditUse) {
    this.rootView = rootView;
    this.checkboxCreditUse = checkboxCreditUse;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPromoCode = edtPromoCode;
    this.layoutCreditUse = layoutCreditUse;
    this.layoutMain = layoutMain;
    this.layoutMainData = layoutMainData;
    this.rdCashOnDeliver = rdCashOnDeliver;
    this.tvCreditUse = tvCreditUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a container; the
   * caller must add getRoot to one itself.
   */
  @NonNull
  public static FragmentCheckout1RecipientNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCheckout1RecipientNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself, which leaves that to the next step;
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_checkout_1_recipient_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckout1RecipientNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a jump target: a failed lookup breaks out with id still holding the id
    // that failed, and only a pass that finds all ten views reaches the return.
    missingId: {
      // Example: if checkbox_credit_use is found but edt_first_name is not, id holds
      // R.id.edt_first_name at the break, so the exception names that view and none later in the
      // order.
      id = R.id.checkbox_credit_use;
      CheckBox checkboxCreditUse = rootView.findViewById(id);
      if (checkboxCreditUse == null) {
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

      id = R.id.layout_credit_use;
      LinearLayout layoutCreditUse = rootView.findViewById(id);
      if (layoutCreditUse == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_main_data;
      ScrollView layoutMainData = rootView.findViewById(id);
      if (layoutMainData == null) {
        break missingId;
      }

      id = R.id.rd_cash_on_deliver;
      RadioButton rdCashOnDeliver = rootView.findViewById(id);
      if (rdCashOnDeliver == null) {
        break missingId;
      }

      id = R.id.tv_credit_use;
      TVFontLato tvCreditUse = rootView.findViewById(id);
      if (tvCreditUse == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentCheckout1RecipientNewBinding((FrameLayout) rootView, checkboxCreditUse,
          edtFirstName, edtLastName, edtPhoneNumber, edtPromoCode, layoutCreditUse, layoutMain,
          layoutMainData, rdCashOnDeliver, tvCreditUse);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
