/*
 * Inflates or wraps the profile_info2 layout and exposes its views as typed final fields. Both
 * inflate overloads build the tree with attachment off, add it to the parent only on request, and
 * pass the root to bind, so every path ends in bind; bind can also be called directly on a tree
 * inflated elsewhere. bind resolves thirteen children by id in a fixed order and either returns a
 * binding holding all of them or throws for the first one absent. The root must be a
 * ConstraintLayout, and that one object serves as both getRoot() and layoutLoggedIn.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TVFontLato commonTokenCount;

  @NonNull
  public final ConstraintLayout ctAvatar;

  @NonNull
  public final ConstraintLayout ctName;

  @NonNull
  public final CircleImageView fragmentProfileAvatar;

  @NonNull
  public final TVFontLato fragmentProfileCredits;

  @NonNull
  public final TVFontLato fragmentProfileEdit;

  @NonNull
  public final TVFontLato fragmentProfileName;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutLoggedIn;

  @NonNull
  public final LinearLayout llCurrentToken;

  @NonNull
  public final LinearLayout llTokenCount;

  @NonNull
  public final ImageView redeem;

  @NonNull
  public final RecyclerView rvTokenProgress;

  @NonNull
  public final ImageView tokenHighlight;

  @NonNull
  public final TVFontLato uncommonTokenCount;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in; the constructor just stores references.
   */
  private ProfileInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TVFontLato commonTokenCount, @NonNull ConstraintLayout ctAvatar,
      @NonNull ConstraintLayout ctName, @NonNull CircleImageView fragmentProfileAvatar,
      @NonNull TVFontLato fragmentProfileCredits, @NonNull TVFontLato fragmentProfileEdit,
      @NonNull TVFontLato fragmentProfileName, @NonNull ConstraintLayout layoutLoggedIn,
      @NonNull LinearLayout llCurrentToken, @NonNull LinearLayout llTokenCount,
      @NonNull ImageView redeem, @NonNull RecyclerView rvTokenProgress,
      @NonNull ImageView tokenHighlight, @NonNull TVFontLato uncommonTokenCount) {
    this.rootView = rootView;
    this.commonTokenCount = commonTokenCount;
    this.ctAvatar = ctAvatar;
    this.ctName = ctName;
    this.fragmentProfileAvatar = fragmentProfileAvatar;
    this.fragmentProfileCredits = fragmentProfileCredits;
    this.fragmentProfileEdit = fragmentProfileEdit;
    this.fragmentProfileName = fragmentProfileName;
    this.layoutLoggedIn = layoutLoggedIn;
    this.llCurrentToken = llCurrentToken;
    this.llTokenCount = llTokenCount;
    this.redeem = redeem;
    this.rvTokenProgress = rvTokenProgress;
    this.tokenHighlight = tokenHighlight;
    this.uncommonTokenCount = uncommonTokenCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the result stays detached until the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is always false here, so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.profile_info2, parent, false);
    // A true attachToParent with a null parent fails on this call with a NullPointerException, so
    // callers who ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfo2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for nested ifs. id always holds the id of the lookup just tried,
    // so a break leaves it at the missing view and skips every later lookup. If ct_name and redeem
    // were both absent, ct_name comes first and is the one reported.
    missingId: {
      id = R.id.common_token_count;
      // findViewById checks the root and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of taking the missing-id path.
      TVFontLato commonTokenCount = rootView.findViewById(id);
      if (commonTokenCount == null) {
        break missingId;
      }

      id = R.id.ct_avatar;
      ConstraintLayout ctAvatar = rootView.findViewById(id);
      if (ctAvatar == null) {
        break missingId;
      }

      id = R.id.ct_name;
      ConstraintLayout ctName = rootView.findViewById(id);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.fragment_profile_avatar;
      CircleImageView fragmentProfileAvatar = rootView.findViewById(id);
      if (fragmentProfileAvatar == null) {
        break missingId;
      }

      id = R.id.fragment_profile_credits;
      TVFontLato fragmentProfileCredits = rootView.findViewById(id);
      if (fragmentProfileCredits == null) {
        break missingId;
      }

      id = R.id.fragment_profile_edit;
      TVFontLato fragmentProfileEdit = rootView.findViewById(id);
      if (fragmentProfileEdit == null) {
        break missingId;
      }

      id = R.id.fragment_profile_name;
      TVFontLato fragmentProfileName = rootView.findViewById(id);
      if (fragmentProfileName == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused as layoutLoggedIn and id is left alone, so
      // this step is never the one reported missing. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout layoutLoggedIn = (ConstraintLayout) rootView;

      id = R.id.ll_current_token;
      LinearLayout llCurrentToken = rootView.findViewById(id);
      if (llCurrentToken == null) {
        break missingId;
      }

      id = R.id.ll_token_count;
      LinearLayout llTokenCount = rootView.findViewById(id);
      if (llTokenCount == null) {
        break missingId;
      }

      id = R.id.redeem;
      ImageView redeem = rootView.findViewById(id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.rv_token_progress;
      RecyclerView rvTokenProgress = rootView.findViewById(id);
      if (rvTokenProgress == null) {
        break missingId;
      }

      id = R.id.token_highlight;
      ImageView tokenHighlight = rootView.findViewById(id);
      if (tokenHighlight == null) {
        break missingId;
      }

      id = R.id.uncommon_token_count;
      TVFontLato uncommonTokenCount = rootView.findViewById(id);
      if (uncommonTokenCount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ProfileInfo2Binding((ConstraintLayout) rootView, commonTokenCount, ctAvatar,
          ctName, fragmentProfileAvatar, fragmentProfileCredits, fragmentProfileEdit,
          fragmentProfileName, layoutLoggedIn, llCurrentToken, llTokenCount, redeem, rvTokenProgress,
          tokenHighlight, uncommonTokenCount);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like :id/ct_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
