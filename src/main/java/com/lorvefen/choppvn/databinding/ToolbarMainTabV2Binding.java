/*
 * Binds the toolbar_main_tab_v2 layout, a Toolbar-rooted bar with an included search bar wrapped
 * in a nested LayoutSearchToolbarBinding. Here the back, search and chat controls are ImageButtons
 * looked up directly, and the title and right-hand containers are ConstraintLayouts. The inflate
 * overloads create the tree and pass it to bind. bind resolves children in a fixed order, builds
 * the nested binding in the middle of that order, and fails with a NullPointerException naming the
 * first missing ID.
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

public final class ToolbarMainTabV2Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final ConstraintLayout ctUnread;

  @NonNull
  public final ImageButton imgCart;

  @NonNull
  public final ImageView imgCartOval;

  /**
   * This class binds the back control as the ImageButton iv_back, whereas ToolbarMainTabBinding
   * binds a FrameLayout action_back, so code moved between the two must change both the field name
   * and the type.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivChat;

  @NonNull
  public final ImageButton ivSearch;

  /**
   * A ConstraintLayout here, where ToolbarMainTabBinding uses a FrameLayout for the field of the
   * same name.
   */
  @NonNull
  public final ConstraintLayout layoutRightToolbar;

  @NonNull
  public final FrameLayout layoutSearchToolbar;

  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbarInclude;

  @NonNull
  public final ConstraintLayout layoutTitleToolbar;

  /**
   * Spelled toolBarMain, unlike the toolbarMain field of the sibling bindings; it refers to the
   * same object that getRoot returns.
   */
  @NonNull
  public final Toolbar toolBarMain;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvSelectSegment;

  @NonNull
  public final TVFontLato tvUnreadCount;

  /**
   * Called only from bind, after every reference has been null-checked.
   */
  private ToolbarMainTabV2Binding(@NonNull Toolbar rootView, @NonNull FrameLayout actionCart,
      @NonNull ConstraintLayout ctUnread, @NonNull ImageButton imgCart,
      @NonNull ImageView imgCartOval, @NonNull ImageButton ivBack, @NonNull ImageButton ivChat,
      @NonNull ImageButton ivSearch, @NonNull ConstraintLayout layoutRightToolbar,
      @NonNull FrameLayout layoutSearchToolbar,
      @NonNull LayoutSearchToolbarBinding layoutSearchToolbarInclude,
      @NonNull ConstraintLayout layoutTitleToolbar, @NonNull Toolbar toolBarMain,
      @NonNull TVFontLato tvActionbarTitle, @NonNull TVFontLato tvSelectSegment,
      @NonNull TVFontLato tvUnreadCount) {
    this.rootView = rootView;
    this.actionCart = actionCart;
    this.ctUnread = ctUnread;
    this.imgCart = imgCart;
    this.imgCartOval = imgCartOval;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivSearch = ivSearch;
    this.layoutRightToolbar = layoutRightToolbar;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.layoutSearchToolbarInclude = layoutSearchToolbarInclude;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.toolBarMain = toolBarMain;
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
  public static ToolbarMainTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens below. attachToParent set
    // to true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_main_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainTabV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.action_cart;
      FrameLayout actionCart = rootView.findViewById(id);
      if (actionCart == null) {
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

      id = R.id.iv_back;
      ImageButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageButton ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageButton ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar;
      ConstraintLayout layoutRightToolbar = rootView.findViewById(id);
      if (layoutRightToolbar == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar;
      FrameLayout layoutSearchToolbar = rootView.findViewById(id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar_include;
      // Looked up as a plain View, since the include is reached through the nested binding built
      // next.
      View layoutSearchToolbarInclude = rootView.findViewById(id);
      if (layoutSearchToolbarInclude == null) {
        break missingId;
      }
      // Built before layout_title_toolbar and the later IDs are checked. An exception from this
      // nested bind goes uncaught straight to the caller instead of through the missingId exit.
      LayoutSearchToolbarBinding binding_layoutSearchToolbarInclude = LayoutSearchToolbarBinding.bind(layoutSearchToolbarInclude);

      id = R.id.layout_title_toolbar;
      ConstraintLayout layoutTitleToolbar = rootView.findViewById(id);
      if (layoutTitleToolbar == null) {
        break missingId;
      }

      // The root becomes this field by a cast, not by a lookup. A non-Toolbar root throws
      // ClassCastException, but only once every earlier lookup and the nested bind have succeeded.
      Toolbar toolBarMain = (Toolbar) rootView;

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

      return new ToolbarMainTabV2Binding((Toolbar) rootView, actionCart, ctUnread, imgCart,
          imgCartOval, ivBack, ivChat, ivSearch, layoutRightToolbar, layoutSearchToolbar,
          binding_layoutSearchToolbarInclude, layoutTitleToolbar, toolBarMain, tvActionbarTitle,
          tvSelectSegment, tvUnreadCount);
    }
    // Reached only through a break. The ID is turned into its package:type/entry name; a missing
    // iv_search, for example, gives a message ending in id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
