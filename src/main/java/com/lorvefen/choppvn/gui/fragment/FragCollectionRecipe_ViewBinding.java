/*
 * Binds FragCollectionRecipe's rvRecipe to the rv_recipe view under the given root, and fails if
 * that view is missing or is not a RecyclerView. unbind clears the field once and throws
 * IllegalStateException if called again.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCollectionRecipe_ViewBinding implements Unbinder {
  private FragCollectionRecipe target;

  public FragCollectionRecipe_ViewBinding(FragCollectionRecipe target, View source) {
    this.target = target;

    target.rvRecipe = Utils.findRequiredViewAsType(source, R.id.rv_recipe, "field 'rvRecipe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragCollectionRecipe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecipe = null;
  }
}
