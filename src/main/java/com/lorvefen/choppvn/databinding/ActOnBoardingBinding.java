/*
 * Binds act_on_boarding, whose ScrollView root holds a ButtonFontLato, a CirclePageIndicator, a
 * MySwipeViewPager and two TVFontLato views. Both inflate overloads pass the inflated root to
 * bind, which resolves btn_lets_shop, indicator, pager_onboarding, tv_description_1 and
 * tv_description_2 in that order. The binding is built only when all five exist. The first missing
 * id is resolved to its resource name and thrown in a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MySwipeViewPager;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The root is typed ScrollView rather than a generic View, and getRoot returns it with that type.
 */
public final class ActOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonFontLato btnLetsShop;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final MySwipeViewPager pagerOnboarding;

  @NonNull
  public final TVFontLato tvDescription1;

  @NonNull
  public final TVFontLato tvDescription2;

  private ActOnBoardingBinding(@NonNull ScrollView rootView,
      @NonNull ButtonFontLato btnLetsShop, @NonNull CirclePageIndicator indicator,
      @NonNull MySwipeViewPager pagerOnboarding, @NonNull TVFontLato tvDescription1,
      @NonNull TVFontLato tvDescription2) {
    this.rootView = rootView;
    this.btnLetsShop = btnLetsShop;
    this.indicator = indicator;
    this.pagerOnboarding = pagerOnboarding;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_lets_shop;
      ButtonFontLato btnLetsShop = rootView.findViewById(R.id.btn_lets_shop);
      if (btnLetsShop == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The indicator and the pager are fetched separately and nothing here links them, so any
      // pairing between them is left to the code that uses the binding.
      CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_onboarding;
      MySwipeViewPager pagerOnboarding = rootView.findViewById(R.id.pager_onboarding);
      if (pagerOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_description_1;
      TVFontLato tvDescription1 = rootView.findViewById(R.id.tv_description_1);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      TVFontLato tvDescription2 = rootView.findViewById(R.id.tv_description_2);
      if (tvDescription2 == null) {
        break missingId;
      }

      // This cast requires a ScrollView root, so bind throws ClassCastException on a view tree
      // whose top view is some other type, even when all five children are present.
      return new ActOnBoardingBinding((ScrollView) rootView, btnLetsShop, indicator,
          pagerOnboarding, tvDescription1, tvDescription2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
