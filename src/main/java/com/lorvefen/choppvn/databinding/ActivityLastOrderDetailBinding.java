/*
 * Binds the activity_last_order_detail layout, whose root is a CoordinatorLayout, to typed fields:
 * buttons, image views, a ListView, a RecyclerView, a ProgressBar, frames, TVFontLato text and
 * plain views. Three children are included layouts. bind finds each of them by id and wraps it in
 * its own binding class, so the money-summary, order-detail and toolBar1 fields hold bindings
 * rather than views. inflate creates the view tree and hands it to bind, which checks every id in
 * a fixed order and throws on the first one that is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLastOrderDetailBinding implements ViewBinding {
  /**
   * Root is a CoordinatorLayout, unlike the LinearLayout roots of the other activity bindings
   * here; getRoot returns this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ButtonFontLato btnConfirmReschedule;

  @NonNull
  public final ButtonFontLato btnReadd;

  @NonNull
  public final ConstraintLayout flBilling;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ImageView ivBillingIc;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMore;

  /**
   * Holds the binding built from the included money-summary view, not the view itself.
   */
  @NonNull
  public final LayoutMoneySummaryBinding layoutMoneySummary;

  @NonNull
  public final LayoutLastOrderDetailBinding layoutOrderDetail;

  /**
   * Looked up by id and cast to LinearLayout. Because rootView must be a CoordinatorLayout, this
   * is a different view from the root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ListView lvYourCart;

  @NonNull
  public final RecyclerView rvHourPicker;

  @NonNull
  public final FrameLayout timeTableBottomSheet;

  @NonNull
  public final ProgressBar timetableProgressBar;

  @NonNull
  public final ToolbarMainTabBinding toolBar1;

  @NonNull
  public final TVFontLato tvTimeTableTitle;

  /**
   * Plain View fields: bind only checks that these ids exist and applies no cast, so any view type
   * satisfies them.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTimeTableNode;

  private ActivityLastOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ButtonFontLato btnConfirmReschedule,
      @NonNull ButtonFontLato btnReadd, @NonNull ConstraintLayout flBilling,
      @NonNull FrameLayout flButton, @NonNull ImageView ivBillingIc, @NonNull ImageView ivLine,
      @NonNull ImageView ivMore, @NonNull LayoutMoneySummaryBinding layoutMoneySummary,
      @NonNull LayoutLastOrderDetailBinding layoutOrderDetail, @NonNull LinearLayout layoutRoot,
      @NonNull ListView lvYourCart, @NonNull RecyclerView rvHourPicker,
      @NonNull FrameLayout timeTableBottomSheet, @NonNull ProgressBar timetableProgressBar,
      @NonNull ToolbarMainTabBinding toolBar1, @NonNull TVFontLato tvTimeTableTitle,
      @NonNull View vDivider, @NonNull View vTimeTableNode) {
    // Only stores references; bind, its only caller, has already done every null check.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirmReschedule = btnConfirmReschedule;
    this.btnReadd = btnReadd;
    this.flBilling = flBilling;
    this.flButton = flButton;
    this.ivBillingIc = ivBillingIc;
    this.ivLine = ivLine;
    this.ivMore = ivMore;
    this.layoutMoneySummary = layoutMoneySummary;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutRoot = layoutRoot;
    this.lvYourCart = lvYourCart;
    this.rvHourPicker = rvHourPicker;
    this.timeTableBottomSheet = timeTableBottomSheet;
    this.timetableProgressBar = timetableProgressBar;
    this.toolBar1 = toolBar1;
    this.tvTimeTableTitle = tvTimeTableTitle;
    this.vDivider = vDivider;
    this.vTimeTableNode = vTimeTableNode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout parameters. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_last_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    // Lookups follow field order, and the error reports only the first id not found, even if later
    // ones are missing too.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm_reschedule;
      ButtonFontLato btnConfirmReschedule = (ButtonFontLato) rootView.findViewById(id);
      if (btnConfirmReschedule == null) {
        break missingId;
      }

      id = R.id.btn_readd;
      ButtonFontLato btnReadd = (ButtonFontLato) rootView.findViewById(id);
      if (btnReadd == null) {
        break missingId;
      }

      id = R.id.fl_billing;
      ConstraintLayout flBilling = (ConstraintLayout) rootView.findViewById(id);
      if (flBilling == null) {
        break missingId;
      }

      id = R.id.fl_button;
      FrameLayout flButton = (FrameLayout) rootView.findViewById(id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.iv_billing_ic;
      ImageView ivBillingIc = (ImageView) rootView.findViewById(id);
      if (ivBillingIc == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_money_summary;
      // Found as a plain View because it is the root of an included layout; its typed form comes
      // from the nested bind below.
      View layoutMoneySummary = rootView.findViewById(id);
      if (layoutMoneySummary == null) {
        break missingId;
      }
      // Wraps the included view in its binding, which is what the field stores.
      LayoutMoneySummaryBinding binding_layoutMoneySummary = LayoutMoneySummaryBinding.bind(layoutMoneySummary);

      id = R.id.layout_order_detail;
      View layoutOrderDetail = rootView.findViewById(id);
      if (layoutOrderDetail == null) {
        break missingId;
      }
      // Same wrapping as above, this time for the view with id layout_order_detail.
      LayoutLastOrderDetailBinding binding_layoutOrderDetail = LayoutLastOrderDetailBinding.bind(layoutOrderDetail);

      id = R.id.layout_root;
      // A view with this id but of another type fails here with ClassCastException, not with the
      // missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.lv_your_cart;
      ListView lvYourCart = (ListView) rootView.findViewById(id);
      if (lvYourCart == null) {
        break missingId;
      }

      id = R.id.rv_hour_picker;
      RecyclerView rvHourPicker = (RecyclerView) rootView.findViewById(id);
      if (rvHourPicker == null) {
        break missingId;
      }

      id = R.id.time_table_bottom_sheet;
      FrameLayout timeTableBottomSheet = (FrameLayout) rootView.findViewById(id);
      if (timeTableBottomSheet == null) {
        break missingId;
      }

      id = R.id.timetable_progress_bar;
      ProgressBar timetableProgressBar = (ProgressBar) rootView.findViewById(id);
      if (timetableProgressBar == null) {
        break missingId;
      }

      id = R.id.toolBar1;
      View toolBar1 = rootView.findViewById(id);
      if (toolBar1 == null) {
        break missingId;
      }
      // The toolbar include is stored as a ToolbarMainTabBinding, so its views are reached through
      // toolBar1 and not through fields of this class.
      ToolbarMainTabBinding binding_toolBar1 = ToolbarMainTabBinding.bind(toolBar1);

      id = R.id.tv_time_table_title;
      TVFontLato tvTimeTableTitle = (TVFontLato) rootView.findViewById(id);
      if (tvTimeTableTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_time_table_node;
      View vTimeTableNode = rootView.findViewById(id);
      if (vTimeTableNode == null) {
        break missingId;
      }

      // Reached only once every id has resolved; the nested bindings, not their root views, go to
      // the constructor.
      return new ActivityLastOrderDetailBinding((CoordinatorLayout) rootView, appBar,
          btnConfirmReschedule, btnReadd, flBilling, flButton, ivBillingIc, ivLine, ivMore,
          binding_layoutMoneySummary, binding_layoutOrderDetail, layoutRoot, lvYourCart,
          rvHourPicker, timeTableBottomSheet, timetableProgressBar, binding_toolBar1,
          tvTimeTableTitle, vDivider, vTimeTableNode);
    }
    // getResourceName turns the int id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
