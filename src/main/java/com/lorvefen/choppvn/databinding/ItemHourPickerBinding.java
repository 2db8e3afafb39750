/*
 * Gives typed access to the views of one item_hour_picker layout: a LinearLayout root, a
 * RecyclerView and a TVFontLato. inflate builds the tree and passes it to bind. bind reuses the
 * root as layoutItemHourPicker and requires the two children in order.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemHourPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemHourPicker;

  @NonNull
  public final RecyclerView rvHourList;

  @NonNull
  public final TVFontLato tvDayTitle;

  private ItemHourPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemHourPicker, @NonNull RecyclerView rvHourList,
      @NonNull TVFontLato tvDayTitle) {
    this.rootView = rootView;
    this.layoutItemHourPicker = layoutItemHourPicker;
    this.rvHourList = rvHourList;
    this.tvDayTitle = tvDayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_hour_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutItemHourPicker and rootView are the same view. This cast comes before any lookup, so
      // a root of the wrong type throws ClassCastException before any ID is checked.
      LinearLayout layoutItemHourPicker = (LinearLayout) rootView;

      id = R.id.rv_hour_list;
      RecyclerView rvHourList = rootView.findViewById(id);
      if (rvHourList == null) {
        // A missing rv_hour_list ends the search, and tv_day_title is not checked.
        break missingId;
      }

      id = R.id.tv_day_title;
      TVFontLato tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      return new ItemHourPickerBinding((LinearLayout) rootView, layoutItemHourPicker, rvHourList,
          tvDayTitle);
    }
    // id holds the ID being searched when the lookup failed, for example R.id.tv_day_title if only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
