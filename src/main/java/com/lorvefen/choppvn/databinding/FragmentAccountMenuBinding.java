/*
 * Binds the R.layout.fragment_account_menu tree, holding its FrameLayout root and twenty required
 * child views. These are two ButtonFontLato, a ConstraintLayout, a FrameLayout, two ImageViews, a
 * LinearLayout, a TabLayout, eight TVFontLato, three plain Views and a ViewPager2. Inflation
 * always ends in bind, which resolves every id under the root in the same order the constructor
 * takes them. bind throws on the first id it cannot find, so a returned instance never holds a
 * null field. All fields are final and set once in the private constructor.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAccountMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnLoginEmail;

  @NonNull
  public final ButtonFontLato btnLoginFacebook;

  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final FrameLayout flRice;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivRedeem;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TVFontLato tvAbout;

  @NonNull
  public final TVFontLato tvContact;

  @NonNull
  public final TVFontLato tvCredit;

  @NonNull
  public final TVFontLato tvCreditValue;

  @NonNull
  public final TVFontLato tvIntroduceLogin;

  @NonNull
  public final TVFontLato tvLanguage;

  @NonNull
  public final TVFontLato tvRice;

  @NonNull
  public final TVFontLato tvRiceValue;

  /**
   * Typed as plain View, so callers get only base View methods on this and the other two line
   * views.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineMid;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way in, and it passes a view only after checking it is non-null.
   */
  private FragmentAccountMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnLoginEmail, @NonNull ButtonFontLato btnLoginFacebook,
      @NonNull ConstraintLayout ctParent, @NonNull FrameLayout flRice,
      @NonNull ImageView ivHighlight, @NonNull ImageView ivRedeem,
      @NonNull LinearLayout llNoLogin, @NonNull TabLayout tablayout, @NonNull TVFontLato tvAbout,
      @NonNull TVFontLato tvContact, @NonNull TVFontLato tvCredit,
      @NonNull TVFontLato tvCreditValue, @NonNull TVFontLato tvIntroduceLogin,
      @NonNull TVFontLato tvLanguage, @NonNull TVFontLato tvRice, @NonNull TVFontLato tvRiceValue,
      @NonNull View vLineBottom, @NonNull View vLineMid, @NonNull View vLineTop,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnLoginEmail = btnLoginEmail;
    this.btnLoginFacebook = btnLoginFacebook;
    this.ctParent = ctParent;
    this.flRice = flRice;
    this.ivHighlight = ivHighlight;
    this.ivRedeem = ivRedeem;
    this.llNoLogin = llNoLogin;
    this.tablayout = tablayout;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvCredit = tvCredit;
    this.tvCreditValue = tvCreditValue;
    this.tvIntroduceLogin = tvIntroduceLogin;
    this.tvLanguage = tvLanguage;
    this.tvRice = tvRice;
    this.tvRiceValue = tvRiceValue;
    this.vLineBottom = vLineBottom;
    this.vLineMid = vLineMid;
    this.vLineTop = vLineTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and its layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's root, which bind expects.
    // parent, when given, still supplies layout params, and attaching happens through the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom, so only the first gap is reported. For example, if
    // btn_login_facebook and viewpager are both absent, the message names btn_login_facebook, and
    // viewpager shows up only after that one is restored.
    missingId: {
      id = R.id.btn_login_email;
      // findViewById's generic return type is inferred from the variable. If the id belongs to a
      // view of another class, the assignment throws ClassCastException instead of reaching the
      // break.
      ButtonFontLato btnLoginEmail = rootView.findViewById(id);
      if (btnLoginEmail == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      ButtonFontLato btnLoginFacebook = rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ct_parent;
      ConstraintLayout ctParent = rootView.findViewById(id);
      if (ctParent == null) {
        break missingId;
      }

      id = R.id.fl_rice;
      FrameLayout flRice = rootView.findViewById(id);
      if (flRice == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      ImageView ivHighlight = rootView.findViewById(id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      ImageView ivRedeem = rootView.findViewById(id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.ll_no_login;
      LinearLayout llNoLogin = rootView.findViewById(id);
      if (llNoLogin == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TVFontLato tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TVFontLato tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TVFontLato tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_value;
      TVFontLato tvCreditValue = rootView.findViewById(id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tv_introduce_login;
      TVFontLato tvIntroduceLogin = rootView.findViewById(id);
      if (tvIntroduceLogin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TVFontLato tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_rice;
      TVFontLato tvRice = rootView.findViewById(id);
      if (tvRice == null) {
        break missingId;
      }

      id = R.id.tv_rice_value;
      TVFontLato tvRiceValue = rootView.findViewById(id);
      if (tvRiceValue == null) {
        break missingId;
      }

      // These three are looked up as plain View, so a view of any class with these ids passes the
      // check.
      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_mid;
      View vLineMid = rootView.findViewById(id);
      if (vLineMid == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All twenty children were found by this point. The only remaining requirement is that the
      // root itself is a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAccountMenuBinding((FrameLayout) rootView, btnLoginEmail,
          btnLoginFacebook, ctParent, flRice, ivHighlight, ivRedeem, llNoLogin, tablayout, tvAbout,
          tvContact, tvCredit, tvCreditValue, tvIntroduceLogin, tvLanguage, tvRice, tvRiceValue,
          vLineBottom, vLineMid, vLineTop, viewpager);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    // getResourceName turns it into the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
