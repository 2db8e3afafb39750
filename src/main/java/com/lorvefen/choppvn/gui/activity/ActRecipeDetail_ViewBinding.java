/*
 * Connects ActRecipeDetail to its layout by finding each of the sixteen views it uses in a root
 * view and writing them into its matching fields, then clearing them again on unbind. The
 * one-argument constructor searches the activity's whole window, while the two-argument
 * constructor searches a given root. The instance keeps the activity until unbind, which may be
 * called only once.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.layout.MyStickyScrollView;

public class ActRecipeDetail_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to reject a second
     * call.
     */
    private ActRecipeDetail target;

    public ActRecipeDetail_ViewBinding(ActRecipeDetail target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ActRecipeDetail_ViewBinding(ActRecipeDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the quoted field name appears in that error message.
        target.mActionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'mActionBack'", FrameLayout.class);
        target.mActionCart = Utils.findRequiredViewAsType(source, R.id.action_cart, "field 'mActionCart'", FrameLayout.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tvActionbarTitle'", TextView.class);
        target.mImgCartOval = Utils.findRequiredViewAsType(source, R.id.img_cart_oval, "field 'mImgCartOval'", ImageView.class);
        target.rvNameRecipe = Utils.findRequiredViewAsType(source, R.id.rv_name_recipe, "field 'rvNameRecipe'", RecyclerView.class);
        target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_instruction, "field 'rvInstruction'", RecyclerView.class);
        target.rvIngredient = Utils.findRequiredViewAsType(source, R.id.rv_ingredient, "field 'rvIngredient'", RecyclerView.class);
        target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", MyStickyScrollView.class);
        target.mViewPagerImageRecipe = Utils.findRequiredViewAsType(source, R.id.pager_image_recipe, "field 'mViewPagerImageRecipe'", ViewPager.class);
        target.tvRecipeName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvRecipeName'", TextView.class);
        target.tvRecipeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_recipe_author, "field 'tvRecipeAuthor'", TextView.class);
        target.viewInstruction = Utils.findRequiredViewAsType(source, R.id.view_instruction, "field 'viewInstruction'", TextView.class);
        target.viewIngredients = Utils.findRequiredViewAsType(source, R.id.view_ingredients, "field 'viewIngredients'", FrameLayout.class);
        target.addAllProduct = Utils.findRequiredViewAsType(source, R.id.add_all_product, "field 'addAllProduct'", ImageButton.class);
        target.tvCollectionDescription = Utils.findRequiredViewAsType(source, R.id.tv_collection_description, "field 'tvCollectionDescription'", TextView.class);
        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ActRecipeDetail target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        // Each view field is set to null so the activity stops holding its views after unbind.
        target.mActionBack = null;
        target.mActionCart = null;
        target.tvActionbarTitle = null;
        target.mImgCartOval = null;
        target.rvNameRecipe = null;
        target.rvInstruction = null;
        target.rvIngredient = null;
        target.stickyScroll = null;
        target.mViewPagerImageRecipe = null;
        target.tvRecipeName = null;
        target.tvRecipeAuthor = null;
        target.viewInstruction = null;
        target.viewIngredients = null;
        target.addAllProduct = null;
        target.tvCollectionDescription = null;
        target.mBtnShare = null;
    }
}
