/*
 * Binds the profile_info_unregistered layout, a LinearLayout root with login views and _3-suffixed
 * credit, token and redeem views, to typed fields. inflate handles attachment itself, adding the
 * root to the parent only when asked, then passes the tree to bind. bind resolves eight children
 * by id in order, stores the root itself as layoutNotLogIn, and either returns the complete
 * binding or throws naming the first id it could not find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ProfileInfoUnregisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnLoginFacebook;

  @NonNull
  public final TVFontLato commonTokenCount3;

  @NonNull
  public final TVFontLato fragmentProfileCredits3;

  /**
   * Same object as rootView; never looked up by id.
   */
  @NonNull
  public final LinearLayout layoutNotLogIn;

  @NonNull
  public final ImageView redeem3;

  @NonNull
  public final RecyclerView rvTokenProgress3;

  @NonNull
  public final TVFontLato tvIntroduceLogin;

  @NonNull
  public final TVFontLato tvLoginViaEmail;

  @NonNull
  public final TVFontLato uncommonTokenCount3;

  private ProfileInfoUnregisteredBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato btnLoginFacebook, @NonNull TVFontLato commonTokenCount3,
      @NonNull TVFontLato fragmentProfileCredits3, @NonNull LinearLayout layoutNotLogIn,
      @NonNull ImageView redeem3, @NonNull RecyclerView rvTokenProgress3,
      @NonNull TVFontLato tvIntroduceLogin, @NonNull TVFontLato tvLoginViaEmail,
      @NonNull TVFontLato uncommonTokenCount3) {
    this.rootView = rootView;
    this.btnLoginFacebook = btnLoginFacebook;
    this.commonTokenCount3 = commonTokenCount3;
    this.fragmentProfileCredits3 = fragmentProfileCredits3;
    this.layoutNotLogIn = layoutNotLogIn;
    this.redeem3 = redeem3;
    this.rvTokenProgress3 = rvTokenProgress3;
    this.tvIntroduceLogin = tvIntroduceLogin;
    this.tvLoginViaEmail = tvLoginViaEmail;
    this.uncommonTokenCount3 = uncommonTokenCount3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoUnregisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root even when a
    // parent is passed for layout params.
    View root = inflater.inflate(R.layout.profile_info_unregistered, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoUnregisteredBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and id is overwritten before each one. With
    // tv_introduce_login and uncommon_token_count_3 both missing, the exception names
    // tv_introduce_login.
    missingId: {
      id = R.id.btn_login_facebook;
      // A view found under this id must be a ButtonFontLato, or the assignment's cast throws
      // ClassCastException rather than reaching the missing-id message.
      ButtonFontLato btnLoginFacebook = rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.common_token_count_3;
      TVFontLato commonTokenCount3 = rootView.findViewById(id);
      if (commonTokenCount3 == null) {
        break missingId;
      }

      id = R.id.fragment_profile_credits_3;
      TVFontLato fragmentProfileCredits3 = rootView.findViewById(id);
      if (fragmentProfileCredits3 == null) {
        break missingId;
      }

      // Reuses the root without a lookup, leaving id at fragment_profile_credits_3; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout layoutNotLogIn = (LinearLayout) rootView;

      id = R.id.redeem_3;
      ImageView redeem3 = rootView.findViewById(id);
      if (redeem3 == null) {
        break missingId;
      }

      id = R.id.rv_token_progress_3;
      RecyclerView rvTokenProgress3 = rootView.findViewById(id);
      if (rvTokenProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_introduce_login;
      TVFontLato tvIntroduceLogin = rootView.findViewById(id);
      if (tvIntroduceLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_via_email;
      TVFontLato tvLoginViaEmail = rootView.findViewById(id);
      if (tvLoginViaEmail == null) {
        break missingId;
      }

      id = R.id.uncommon_token_count_3;
      TVFontLato uncommonTokenCount3 = rootView.findViewById(id);
      if (uncommonTokenCount3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ProfileInfoUnregisteredBinding((LinearLayout) rootView, btnLoginFacebook,
          commonTokenCount3, fragmentProfileCredits3, layoutNotLogIn, redeem3, rvTokenProgress3,
          tvIntroduceLogin, tvLoginViaEmail, uncommonTokenCount3);
    }
    // Converts the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
