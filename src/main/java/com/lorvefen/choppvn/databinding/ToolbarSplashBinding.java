/*
 * Wraps the toolbar_splash layout, a Toolbar root with back, cart and search actions, a cart
 * image, four FrameLayout containers and a title text. Both inflate methods build the view tree
 * and hand it to bind, which can also take a root inflated elsewhere. bind checks nine children by
 * id in a fixed order: back, cart, search, the cart image, the left, right, search and title
 * containers, then the title text. It casts the root for toolbarMain, builds the instance only if
 * all nine are found, and otherwise throws for the first absent id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ToolbarSplashBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final FrameLayout actionSearch;

  /**
   * Typed as ImageView, so a view with this id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final FrameLayout layoutLeftToolbar;

  @NonNull
  public final FrameLayout layoutRightToolbar;

  @NonNull
  public final FrameLayout layoutSearchToolbar;

  @NonNull
  public final FrameLayout layoutTitleToolbar;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvActionbarTitle;

  private ToolbarSplashBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionCart, @NonNull FrameLayout actionSearch,
      @NonNull ImageView imgCartOval, @NonNull FrameLayout layoutLeftToolbar,
      @NonNull FrameLayout layoutRightToolbar, @NonNull FrameLayout layoutSearchToolbar,
      @NonNull FrameLayout layoutTitleToolbar, @NonNull Toolbar toolbarMain,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.actionSearch = actionSearch;
    this.imgCartOval = imgCartOval;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.layoutRightToolbar = layoutRightToolbar;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.toolbarMain = toolbarMain;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so callers must add getRoot() to a
    // hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater only uses parent for layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null result breaks to the shared error path. Because id is set before each lookup, the
    // message always names the view that failed and not a later one.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_cart;
      FrameLayout actionCart = rootView.findViewById(R.id.action_cart);
      if (actionCart == null) {
        break missingId;
      }

      id = R.id.action_search;
      FrameLayout actionSearch = rootView.findViewById(R.id.action_search);
      if (actionSearch == null) {
        break missingId;
      }

      // The one lookup here expecting an ImageView rather than a FrameLayout.
      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(R.id.img_cart_oval);
      if (imgCartOval == null) {
        break missingId;
      }

      id = R.id.layout_left_toolbar;
      FrameLayout layoutLeftToolbar = rootView.findViewById(R.id.layout_left_toolbar);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar;
      FrameLayout layoutRightToolbar = rootView.findViewById(R.id.layout_right_toolbar);
      if (layoutRightToolbar == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar;
      FrameLayout layoutSearchToolbar = rootView.findViewById(R.id.layout_search_toolbar);
      if (layoutSearchToolbar == null) {
        break missingId;
      }

      id = R.id.layout_title_toolbar;
      FrameLayout layoutTitleToolbar = rootView.findViewById(R.id.layout_title_toolbar);
      if (layoutTitleToolbar == null) {
        break missingId;
      }

      // Unchecked cast of the root, which assumes the layout's top element is a Toolbar. No id is
      // assigned, so id still holds layout_title_toolbar.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = rootView.findViewById(R.id.tv_actionbar_title);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarSplashBinding((Toolbar) rootView, actionBack, actionCart, actionSearch,
          imgCartOval, layoutLeftToolbar, layoutRightToolbar, layoutSearchToolbar,
          layoutTitleToolbar, toolbarMain, tvActionbarTitle);
    }
    // For example, if both action_cart and img_cart_oval are absent, only action_cart is reported,
    // because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
