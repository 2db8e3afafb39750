/*
 * Binds the act_select_a_store layout. inflate builds the view tree and hands its root to bind,
 * which looks up five child views by id and stores them in final fields beside the LinearLayout
 * root. A binding is built only when every lookup succeeds, so callers may use each field without
 * null checks. Otherwise bind throws, naming the first id it could not find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActSelectAStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout layoutCurrentStore;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TVFontLato tvCurrentStore;

  @NonNull
  public final TVFontLato tvStoreName;

  private ActSelectAStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull LinearLayout layoutCurrentStore, @NonNull RecyclerView rvStoreList,
      @NonNull TVFontLato tvCurrentStore, @NonNull TVFontLato tvStoreName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutCurrentStore = layoutCurrentStore;
    this.rvStoreList = rvStoreList;
    this.tvCurrentStore = tvCurrentStore;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectAStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectAStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_select_a_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectAStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the search, so the message names only
      // one id even if several are missing. For example, with btn_close found and
      // layout_current_store absent, id still holds R.id.layout_current_store when the block is
      // left.
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_current_store;
      LinearLayout layoutCurrentStore = rootView.findViewById(id);
      if (layoutCurrentStore == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_current_store;
      TVFontLato tvCurrentStore = rootView.findViewById(id);
      if (tvCurrentStore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TVFontLato tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here, after all lookups have succeeded.
      return new ActSelectAStoreBinding((LinearLayout) rootView, btnClose, layoutCurrentStore,
          rvStoreList, tvCurrentStore, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
