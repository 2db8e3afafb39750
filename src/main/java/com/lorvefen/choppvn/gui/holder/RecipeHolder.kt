/*
 * Draws one cell of the recipe grid: a recipe card for a non-null recipe, or a see-all tile for
 * null. bind sets the visibility of both panes every time, because a recycled holder may switch
 * between the two kinds.
 */
package com.lorvefen.choppvn.gui.holder

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.balysv.materialripple.MaterialRippleLayout
import com.lorvefen.choppvn.databinding.ItemRecipeBinding
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

/**
 * The ripple wrapper, not binding.root, becomes itemView. Clicks are still attached to
 * binding.itemRoot inside it.
 */
class RecipeHolder(val binding: ItemRecipeBinding) :
    RecyclerView.ViewHolder(
        MaterialRippleLayout.on(binding.root)
            .rippleOverlay(true)
            .rippleAlpha(0.2f)
            .rippleColor(-10987432)
            .rippleHover(true)
            .create()
    ) {
    companion object {
        fun create(parent: ViewGroup): RecipeHolder {
            val binding = ItemRecipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecipeHolder(binding)
        }
    }

    fun bind(
        recipe: RecipeJsonModel?,
        clickListener: ((recipe: RecipeJsonModel) -> Unit)?,
        seeAllClickListener: ((progressFrame: FrameLayout) -> Unit)?
    ) {
        if (recipe != null) {
            // The play icon is set in both directions, so a recycled card never keeps a stale icon
            // from another recipe.
            if (recipe.videoUrls != null && recipe.videoUrlList.size > 0)
                binding.ivPlay.makeVisible()
            else
                binding.ivPlay.makeGone()
            binding.itemCollection.makeVisible()
            binding.itemSeeAll.makeGone()
            try {
                // The previous image is cleared first, so a recycled card whose recipe has no
                // images, or whose image is still loading, never shows another recipe's picture.
                binding.imgRecipe.setImageBitmap(null)
                binding.tvRecipeName.text = recipe.name
                binding.tvAuthor.text = recipe.author
                try {
                    binding.itemRoot.setOnClickListener {
                        clickListener?.invoke(recipe)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (recipe.images.size > 0)
                    // Only the first image is loaded. The entry is cast to PhotoModel, and a
                    // failed cast ends in the outer catch.
                    GlideImageLoader.loadImage(
                        binding.root.context,
                        binding.imgRecipe,
                        (recipe.images[0] as PhotoModel).url
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i("SET COLLECTION FAIL", "Set value for collection fail!")
            }
        } else {
            binding.itemCollection.makeGone()
            binding.itemSeeAll.makeVisible()
            try {
                // The tile hides itself before handing its progress bar to the see-all callback.
                // In RecipeExploreHolder that callback shows the bar and hides it again when the
                // reply arrives.
                binding.itemRoot.setOnClickListener {
                    binding.itemSeeAll.makeGone()
                    seeAllClickListener?.invoke(binding.loadMoreProgressBar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
