/*
 * Binds a list of recipes to rows, where a null entry stands for a see-all placeholder row instead
 * of a recipe. Recipe rows show the name, the author, the first image, and a play icon when videos
 * exist. The placeholder row shows only its see-all view. Tapping either kind hands the model
 * (null for the placeholder) and the row's progress bar to the one registered listener. updateData
 * replaces the whole list, while refresh keeps the current recipes, drops placeholders and appends
 * the new entries.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;

public class AdapterRecipe extends RecyclerView.Adapter<AdapterRecipe.ViewHolder> {
    private ArrayList<RecipeJsonModel> recipes;
    private Context mContext;
    private OnItemClickCollection onItemClickCollection;

    public AdapterRecipe(ArrayList<RecipeJsonModel> collections, Context context) {
        // The rows come from a new list filled with the caller's elements, so later changes to the
        // caller's list do not reach the adapter until updateData or refresh is called.
        this.recipes = new ArrayList<>();
        this.recipes.clear();
        this.recipes.addAll(collections);
        mContext = context;
    }

    public interface OnItemClickCollection {
        /**
         * model is null when the tapped row is the see-all placeholder.
         */
        void onItemClickCollection(RecipeJsonModel model, FrameLayout loadMoreProgressBar);
    }

    public void setOnCollectionItemClickListener(OnItemClickCollection onItemClickCollection) {
        this.onItemClickCollection = onItemClickCollection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipe, parent, false);
        // The row is wrapped in a ripple layout, so the holder's item view is the wrapper and the
        // bound child views are found inside it.
        return new ViewHolder(MaterialRippleLayout.on(view)
                .rippleOverlay(true)
                .rippleAlpha(0.2f)
                .rippleColor(0xFF585858)
                .rippleHover(true)
                .create());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RecipeJsonModel model = recipes.get(position);
        if (model != null) {
            if (model.videoUrls != null && model.getVideoUrlList().size() > 0) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivPlay.setVisibility(View.GONE);
            }
            // Both visibilities are set on every bind because a recycled holder may last have
            // shown a placeholder.
            viewHolder.itemCollection.setVisibility(View.VISIBLE);
            viewHolder.itemSeeAll.setVisibility(View.GONE);
            try {
                // Clearing the bitmap first keeps a recycled row from showing the previous
                // recipe's picture while the new one loads, and leaves the row blank when the
                // recipe has no images.
                viewHolder.imgRecipe.setImageBitmap(null);
                viewHolder.tvRecipeName.setText(model.name);
                viewHolder.tvAuthor.setText(model.author);
                try {
                    viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickCollection != null) {
                                onItemClickCollection.onItemClickCollection(model, viewHolder.loadMoreProgressBar);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If images is null this line throws. The catch below logs it, and the name,
                // author and click listener set above stay in place.
                if (model.images.size() > 0) {
                    GlideImageLoader.loadImage(mContext, viewHolder.imgRecipe, model.images.get(0).getUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("SET COLLECTION FAIL", "Set value for collection fail!");
            }
        } else {
            viewHolder.itemCollection.setVisibility(View.GONE);
            viewHolder.itemSeeAll.setVisibility(View.VISIBLE);
            try {
                viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.itemSeeAll.setVisibility(View.GONE);
                        // This branch calls the listener without a null check, so a listener must
                        // be registered before a placeholder row can be tapped.
                        onItemClickCollection.onItemClickCollection(model, viewHolder.loadMoreProgressBar);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return recipes == null ? 0 : recipes.size();
    }

    /**
     * Replaces everything, placeholders included, so a caller that still wants a see-all row must
     * put a null in models.
     */
    public void updateData(ArrayList<RecipeJsonModel> models) {
        recipes.clear();
        recipes.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * For example, current [A, B, null] and models [C, null] give [A, B, C, null]: the old
     * placeholder is removed and any placeholder in models becomes the new last row.
     */
    public void refresh(ArrayList<RecipeJsonModel> models) {
        ArrayList<RecipeJsonModel> tmp = new ArrayList<>();
        if (recipes == null)
            recipes = new ArrayList<>();

        // drop null "see all" placeholders before appending the new items
        for (RecipeJsonModel model :
                recipes) {
            if (model != null)
                tmp.add(model);
        }
        recipes.clear();
        recipes.addAll(tmp);
        recipes.addAll(models);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_collection)
        LinearLayout itemCollection;
        @BindView(R.id.item_see_all)
        LinearLayout itemSeeAll;
        @BindView(R.id.load_more_progress_bar)
        FrameLayout loadMoreProgressBar;
        @BindView(R.id.img_recipe)
        ImageView imgRecipe;
        @BindView(R.id.tv_recipe_name)
        TextView tvRecipeName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
