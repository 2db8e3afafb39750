/*
 * Binds the frag_explore layout to a holder with a progress bar, a RecyclerView and a
 * PullRefreshLayout found by ID. The same holder also exposes the root LinearLayout a second time
 * as fragExpllore. inflate builds the tree and passes it to bind. bind casts the root first, then
 * checks the three children in order and throws naming the first absent one, so every field of a
 * constructed binding is non-null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.lorvefen.choppvn.R;

public final class FragExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragExpllore;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvExploreGroup;

  @NonNull
  public final PullRefreshLayout swipeRefreshLayout;

  private FragExploreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragExpllore,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvExploreGroup,
      @NonNull PullRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fragExpllore = fragExpllore;
    this.progressbar = progressbar;
    this.rvExploreGroup = rvExploreGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_explore, parent, false);
    // addView runs only here, so with attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout fragExpllore = (LinearLayout) rootView;
    int id;
    // Lookups go progressbar, rv_explore_group, swipeRefreshLayout; id keeps the last ID tried,
    // which on a break is the missing one.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_explore_group;
      RecyclerView rvExploreGroup = rootView.findViewById(id);
      if (rvExploreGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragExploreBinding((LinearLayout) rootView, fragExpllore, progressbar,
          rvExploreGroup, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only swipeRefreshLayout is absent, the first two lookups pass, id still
    // holds R.id.swipeRefreshLayout, and the message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
