/*
 * Binds the act_tracking_agent layout. inflate creates the tree, and bind looks up an included
 * toolbar, a LinearLayout, a CircleImageView and a TVFontLato by id, wrapping the toolbar in its
 * own ToolbarTrackingAgentBinding. The result exposes those four as final fields and the
 * LinearLayout root through getRoot. Binding succeeds only when every id resolves; the first
 * missing one is named in the thrown NullPointerException.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActTrackingAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not the toolbar view itself; the toolbar's children are reached through its
   * members.
   */
  @NonNull
  public final ToolbarTrackingAgentBinding activityProfileToolbar;

  @NonNull
  public final LinearLayout chopperInfo;

  @NonNull
  public final CircleImageView fragmentProfileAvatar;

  @NonNull
  public final TVFontLato tvNameAgent;

  private ActTrackingAgentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTrackingAgentBinding activityProfileToolbar,
      @NonNull LinearLayout chopperInfo, @NonNull CircleImageView fragmentProfileAvatar,
      @NonNull TVFontLato tvNameAgent) {
    this.rootView = rootView;
    this.activityProfileToolbar = activityProfileToolbar;
    this.chopperInfo = chopperInfo;
    this.fragmentProfileAvatar = fragmentProfileAvatar;
    this.tvNameAgent = tvNameAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTrackingAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTrackingAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_tracking_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTrackingAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_profile_toolbar;
      View activityProfileToolbar = rootView.findViewById(id);
      if (activityProfileToolbar == null) {
        break missingId;
      }
      // The toolbar's binding is built as soon as its view is found, before the remaining ids are
      // checked. It therefore runs even when a later lookup such as chopper_info fails and the
      // whole bind throws.
      ToolbarTrackingAgentBinding binding_activityProfileToolbar = ToolbarTrackingAgentBinding.bind(activityProfileToolbar);

      id = R.id.chopper_info;
      LinearLayout chopperInfo = rootView.findViewById(id);
      if (chopperInfo == null) {
        break missingId;
      }

      id = R.id.fragment_profile_avatar;
      // The found view is cast to CircleImageView, so a different view class under this id fails
      // with ClassCastException instead of the missing-id message.
      CircleImageView fragmentProfileAvatar = rootView.findViewById(id);
      if (fragmentProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name_agent;
      TVFontLato tvNameAgent = rootView.findViewById(id);
      if (tvNameAgent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to LinearLayout, as getRoot
      // returns.
      return new ActTrackingAgentBinding((LinearLayout) rootView, binding_activityProfileToolbar,
          chopperInfo, fragmentProfileAvatar, tvNameAgent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
