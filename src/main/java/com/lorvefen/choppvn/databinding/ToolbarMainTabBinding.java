/*
 * Binds the toolbar_main_tab layout, whose root is a Toolbar, and wraps an included search bar in
 * its own nested LayoutSearchToolbarBinding. The inflate overloads create the tree and delegate to
 * bind. bind finds each child by ID in a fixed order and builds the nested binding as soon as the
 * include's root is found. It throws a NullPointerException naming the first ID that has no view.
 * The resulting object exposes only final references into that single tree, with the root
 * reachable both through getRoot and through toolbarMain.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ToolbarMainTabBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final ConstraintLayout actionChat;

  @NonNull
  public final FrameLayout actionSearch;

  @NonNull
  public final ConstraintLayout ctUnread;

  @NonNull
  public final ImageButton imgCart;

  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final ImageButton ivChat;

  @NonNull
  public final FrameLayout layoutLeftToolbar;

  @NonNull
  public final FrameLayout layoutRightToolbar;

  @NonNull
  public final FrameLayout layoutSearchToolbar;

  /**
   * A second binding, not a view, built from the view found under layout_search_toolbar_include;
   * the included layout's children are reached through its fields.
   */
  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbarInclude;

  @NonNull
  public final FrameLayout layoutTitleToolbar;

  /**
   * The same Toolbar instance that getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvSelectSegment;

  @NonNull
  public final TVFontLato tvUnreadCount;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private ToolbarMainTabBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionCart, @NonNull ConstraintLayout actionChat,
      @NonNull FrameLayout actionSearch, @NonNull ConstraintLayout ctUnread,
      @NonNull ImageButton imgCart, @NonNull ImageView imgCartOval, @NonNull ImageButton ivChat,
      @NonNull FrameLayout layoutLeftToolbar, @NonNull FrameLayout layoutRightToolbar,
      @NonNull FrameLayout layoutSearchToolbar,
      @NonNull LayoutSearchToolbarBinding layoutSearchToolbarInclude,
      @NonNull FrameLayout layoutTitleToolbar, @NonNull Toolbar toolbarMain,
      @NonNull TVFontLato tvActionbarTitle, @NonNull TVFontLato tvSelectSegment,
      @NonNull TVFontLato tvUnreadCount) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.actionChat = actionChat;
    this.actionSearch = actionSearch;
    this.ctUnread = ctUnread;
    this.imgCart = imgCart;
    this.imgCartOval = imgCartOval;
    this.ivChat = ivChat;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.layoutRightToolbar = layoutRightToolbar;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.layoutSearchToolbarInclude = layoutSearchToolbarInclude;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.toolbarMain = toolbarMain;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvSelectSegment = tvSelectSegment;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding can attach the root itself, while the parent still lets
    // LayoutInflater build layout params. A true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each lookup first stores its ID in id, so the code after this block can name whichever one
    // failed.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_cart;
      FrameLayout actionCart = rootView.findViewById(id);
      if (actionCart == null) {
        break missingId;
      }

      id = R.id.action_chat;
      ConstraintLayout actionChat = rootView.findViewById(id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_search;
      FrameLayout actionSearch = rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.ct_unread;
      ConstraintLayout ctUnread = rootView.findViewById(id);
      if (ctUnread == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageButton imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(id);
      if (imgCartOval == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageButton ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.layout_left_toolbar;
      FrameLayout layoutLeftToolbar = rootView.findViewById(id);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar;
      FrameLayout layoutRightToolbar = rootView.findViewById(id);
      if (layoutRightToolbar == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar;
      FrameLayout layoutSearchToolbar = rootView.findViewById(id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar_include;
      // Typed as a plain View, because its children are exposed through the nested binding rather
      // than through a widget field.
      View layoutSearchToolbarInclude = rootView.findViewById(id);
      if (layoutSearchToolbarInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by this nested bind is not caught
      // here and reaches the caller directly, ahead of any check on layout_title_toolbar or the
      // later IDs, without passing through the missingId exit.
      LayoutSearchToolbarBinding binding_layoutSearchToolbarInclude = LayoutSearchToolbarBinding.bind(layoutSearchToolbarInclude);

      id = R.id.layout_title_toolbar;
      FrameLayout layoutTitleToolbar = rootView.findViewById(id);
      if (layoutTitleToolbar == null) {
        break missingId;
      }

      // Casting the root instead of looking it up means a non-Toolbar root throws
      // ClassCastException, but only after every earlier lookup and the nested bind have
      // succeeded.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_segment;
      TVFontLato tvSelectSegment = rootView.findViewById(id);
      if (tvSelectSegment == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TVFontLato tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The constructor receives the cast root twice, once as the root and once as toolbarMain,
      // and gets the nested binding in place of the raw include view.
      return new ToolbarMainTabBinding((Toolbar) rootView, actionBack, actionCart, actionChat,
          actionSearch, ctUnread, imgCart, imgCartOval, ivChat, layoutLeftToolbar,
          layoutRightToolbar, layoutSearchToolbar, binding_layoutSearchToolbarInclude,
          layoutTitleToolbar, toolbarMain, tvActionbarTitle, tvSelectSegment, tvUnreadCount);
    }
    // Reached only by a break. The ID left in id is resolved to its package:type/entry name; for
    // example, a layout lacking tv_select_segment yields a message ending in id/tv_select_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
