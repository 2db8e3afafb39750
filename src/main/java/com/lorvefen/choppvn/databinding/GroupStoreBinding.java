/*
 * Binds a LinearLayout-rooted store group made of a RecyclerView list and a TVFontLato group name.
 * inflate creates the tree and bind looks up the list and then the name, throwing with the first
 * absent ID. The returned object only holds references, so the caller still fills the list and
 * sets the name.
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

public final class GroupStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TVFontLato tvGroupName;

  private GroupStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStoreList,
      @NonNull TVFontLato tvGroupName) {
    this.rootView = rootView;
    this.rvStoreList = rvStoreList;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The list is checked before the name, so with both missing the message names rv_store_list.
      id = R.id.rv_store_list;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TVFontLato tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new GroupStoreBinding((LinearLayout) rootView, rvStoreList, tvGroupName);
    }
    // id still holds the ID assigned just before the failed lookup, which is what makes the
    // message point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
