/*
 * Binds act_play_recipe, holding an AppBarLayout and a YouTubePlayerView under a LinearLayout
 * root. Both inflate overloads inflate the layout and call bind, which finds appbar and then
 * youtube_recipe. It returns a binding only when both exist; the first missing one is reported by
 * resource name in a NullPointerException.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActPlayRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Only a reference to the player view is held; this class does no setup or release of the player
   * itself.
   */
  @NonNull
  public final YouTubePlayerView youtubeRecipe;

  private ActPlayRecipeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull YouTubePlayerView youtubeRecipe) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.youtubeRecipe = youtubeRecipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlayRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.act_play_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayRecipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.youtube_recipe;
      YouTubePlayerView youtubeRecipe = rootView.findViewById(R.id.youtube_recipe);
      if (youtubeRecipe == null) {
        break missingId;
      }

      return new ActPlayRecipeBinding((LinearLayout) rootView, appbar, youtubeRecipe);
    }
    // The message uses the full resource name, such as one ending in id/youtube_recipe, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
