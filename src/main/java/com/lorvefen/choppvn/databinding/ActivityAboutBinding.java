/*
 * Binds the activity_about layout, a ConstraintLayout root, to thirteen child views: six
 * ConstraintLayout rows, a ConstraintLayout looked up as fl_action_bar, a FrameLayout, two
 * ImageViews and three TVFontLato views. inflate builds the tree and passes its root to bind. bind
 * looks up every id in a fixed order and calls the private constructor only when all thirteen are
 * present, so each final field is non-null for the binding's lifetime. Any missing id stops
 * binding with a NullPointerException naming it.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctCustomerCare;

  @NonNull
  public final ConstraintLayout ctFqa;

  @NonNull
  public final ConstraintLayout ctPrivacyPolicy;

  @NonNull
  public final ConstraintLayout ctRate;

  @NonNull
  public final ConstraintLayout ctSignOut;

  @NonNull
  public final ConstraintLayout ctTermOfService;

  /**
   * Typed as ConstraintLayout, not FrameLayout, despite the fl prefix of its id.
   */
  @NonNull
  public final ConstraintLayout flActionBar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final TVFontLato tvAppVersion;

  @NonNull
  public final TVFontLato tvRate;

  @NonNull
  public final TVFontLato tvSupportPhone;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctCustomerCare, @NonNull ConstraintLayout ctFqa,
      @NonNull ConstraintLayout ctPrivacyPolicy, @NonNull ConstraintLayout ctRate,
      @NonNull ConstraintLayout ctSignOut, @NonNull ConstraintLayout ctTermOfService,
      @NonNull ConstraintLayout flActionBar, @NonNull FrameLayout flBack,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull TVFontLato tvAppVersion,
      @NonNull TVFontLato tvRate, @NonNull TVFontLato tvSupportPhone) {
    this.rootView = rootView;
    this.ctCustomerCare = ctCustomerCare;
    this.ctFqa = ctFqa;
    this.ctPrivacyPolicy = ctPrivacyPolicy;
    this.ctRate = ctRate;
    this.ctSignOut = ctSignOut;
    this.ctTermOfService = ctTermOfService;
    this.flActionBar = flActionBar;
    this.flBack = flBack;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.tvAppVersion = tvAppVersion;
    this.tvRate = tvRate;
    this.tvSupportPhone = tvSupportPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate with no parent and no attaching. The root has no
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is done
    // separately. This way bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order, and whichever id is first absent stays in id. For example,
      // if only iv_arrow_2 is missing, the nine lookups before it succeed, id ends as
      // R.id.iv_arrow_2, and the three TVFontLato lookups never run.
      id = R.id.ct_customer_care;
      ConstraintLayout ctCustomerCare = rootView.findViewById(id);
      if (ctCustomerCare == null) {
        break missingId;
      }

      id = R.id.ct_fqa;
      ConstraintLayout ctFqa = rootView.findViewById(id);
      if (ctFqa == null) {
        break missingId;
      }

      id = R.id.ct_privacy_policy;
      ConstraintLayout ctPrivacyPolicy = rootView.findViewById(id);
      if (ctPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ct_rate;
      ConstraintLayout ctRate = rootView.findViewById(id);
      if (ctRate == null) {
        break missingId;
      }

      id = R.id.ct_sign_out;
      ConstraintLayout ctSignOut = rootView.findViewById(id);
      if (ctSignOut == null) {
        break missingId;
      }

      id = R.id.ct_term_of_service;
      ConstraintLayout ctTermOfService = rootView.findViewById(id);
      if (ctTermOfService == null) {
        break missingId;
      }

      id = R.id.fl_action_bar;
      // The result is cast to ConstraintLayout, so a view of another class under fl_action_bar
      // throws ClassCastException rather than reaching the missing-id report.
      ConstraintLayout flActionBar = rootView.findViewById(id);
      if (flActionBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TVFontLato tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TVFontLato tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_support_phone;
      TVFontLato tvSupportPhone = rootView.findViewById(id);
      if (tvSupportPhone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast must match the
      // ConstraintLayout that getRoot returns.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ctCustomerCare, ctFqa,
          ctPrivacyPolicy, ctRate, ctSignOut, ctTermOfService, flActionBar, flBack, ivArrow1,
          ivArrow2, tvAppVersion, tvRate, tvSupportPhone);
    }
    // getResourceName turns the failing int id back into its package:type/name form for the
    // message. In the example above, the message ends in id/iv_arrow_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
