/*
 * Binds the activity's annotated view fields for ButterKnife and clears them again. The
 * constructor looks up each view by id in the given root view, checks that it has the expected
 * type and stores it on the activity. unbind nulls the same fields.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class ActAllProductRecipe_ViewBinding implements Unbinder {
    private ActAllProductRecipe target;

    public ActAllProductRecipe_ViewBinding(ActAllProductRecipe target) {
        // With no root view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActAllProductRecipe_ViewBinding(ActAllProductRecipe target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException if a view is missing or has
        // the wrong type. The string names the field in that message.
        target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
        target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
        target.rvIngredient = Utils.findRequiredViewAsType(source, R.id.rv_ingredient, "field 'rvIngredient'", RecyclerView.class);
        target.mMoneyLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_money_total, "field 'mMoneyLayoutTotal'", MoneyLayout.class);
        target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
        target.mBtnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'mBtnMinus'", ImageButton.class);
        target.mBtnPLus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'mBtnPLus'", ImageButton.class);
        target.mBtnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'mBtnAddToCart'", ButtonFontLato.class);
    }

    @Override
    public void unbind() {
        ActAllProductRecipe target = this.target;
        // Clearing the target first means a second unbind call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBack = null;
        target.tvCollectionName = null;
        target.rvIngredient = null;
        target.mMoneyLayoutTotal = null;
        target.tvProductQuantity = null;
        target.mBtnMinus = null;
        target.mBtnPLus = null;
        target.mBtnAddToCart = null;
    }
}
