/*
 * Binds R.layout.layout_last_order_no_empty: a root LinearLayout containing a ListView, a
 * RelativeLayout found by layout_total, and the field c, found by R.id.c. inflate builds the
 * layout and defers to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public final class LayoutLastOrderNoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyLayout c;

  /**
   * Not found by ID: bind stores the cast root here, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout fragmentOrderNotEmpty;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final ListView listViewOrder;

  private LayoutLastOrderNoEmptyBinding(@NonNull LinearLayout rootView, @NonNull MoneyLayout c,
      @NonNull LinearLayout fragmentOrderNotEmpty, @NonNull RelativeLayout layoutTotal,
      @NonNull ListView listViewOrder) {
    this.rootView = rootView;
    this.c = c;
    this.fragmentOrderNotEmpty = fragmentOrderNotEmpty;
    this.layoutTotal = layoutTotal;
    this.listViewOrder = listViewOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrderNoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrderNoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent. Attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_last_order_no_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrderNoEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the path after the block reports the right view. The
    // R.id.c lookup runs first, so when both c and list_view_order are missing, only c is named.
    missingId: {
      id = R.id.c;
      MoneyLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // The root cast happens after the R.id.c lookup, so a missing c is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout fragmentOrderNotEmpty = (LinearLayout) rootView;

      id = R.id.layout_total;
      RelativeLayout layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.list_view_order;
      ListView listViewOrder = rootView.findViewById(id);
      if (listViewOrder == null) {
        break missingId;
      }

      return new LayoutLastOrderNoEmptyBinding((LinearLayout) rootView, c, fragmentOrderNotEmpty,
          layoutTotal, listViewOrder);
    }
    // Reached only after a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
