/*
 * Shows a recipe's ingredients, one row each, with the name and quantity. When an ingredient links
 * to a named product, its row also shows the product's image and a sold-out label. Image URLs live
 * in a second list kept at the same indexes as the ingredients. parseImageUrl fills that list at
 * construction, and again whenever a bind finds it shorter than the ingredient list. Taps and long
 * presses on a row both go to one listener, with the row's ingredient and position.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductRecipeModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import com.lorvefen.choppvn.constant.Constant;

/**
 * Adapter for keeping show list product
 */
public class AdapterIngredientInRecipeDetail extends RecyclerView.Adapter<AdapterIngredientInRecipeDetail.ViewHolder> {


    /**
     * Kept by reference, not copied, so the caller's later changes show up here. The URL list
     * catches up in onBindViewHolder.
     */
    private ArrayList<ProductRecipeModel> mObjects = new ArrayList<>();
    private OnProductItemClickListener mOnProductItemClickListener;
    private Context context;
    /**
     * Holds one entry per ingredient, at the same index. An empty string stands for an ingredient
     * with no product or no thumbnail, so later indexes do not shift.
     */
    private ArrayList<String> mImageUrls;

    public AdapterIngredientInRecipeDetail(Context context, ArrayList<ProductRecipeModel> mObjects) {
        this.context = context;

        // for avoid NullpointerException
        if (mObjects != null)
            this.mObjects = mObjects;
        else
            this.mObjects = new ArrayList<>();

        parseImageUrl();
    }

    public void setOnProductItemClickListener(OnProductItemClickListener mOnProductItemClickListener) {
        this.mOnProductItemClickListener = mOnProductItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ingredient, parent, false);
        // The inflated row is wrapped in a ripple layout. The holder's itemView is therefore the
        // wrapper, and the click listeners set on it catch touches anywhere on the row.
        return new ViewHolder(MaterialRippleLayout.on(v)
                .rippleOverlay(true)
                .rippleAlpha(0.2f)
                .rippleColor(0xFF585858)
                .rippleHover(true)
                .create());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductRecipeModel item = mObjects.get(position);
        if (mObjects != null) {
            ProductDbModel product = item.productDbModel;

            holder.tvProductName.setText(item.nameIngredient);
            holder.tvProductUnit.setText(item.displayQuantity);

            // A row with no product, or whose product has an empty name, takes the else branch:
            // gray name, no image and no status label.
            if (product != null && !TextUtils.isEmpty(product.getName())) {
                // Example: the adapter is built with 3 ingredients and the caller then adds 2.
                // Since 3 < 5, all 5 URLs are rebuilt before position 3 or 4 is read.
                if (mImageUrls.size() < mObjects.size()) {
                    parseImageUrl();
                }

                // The product's own quick link wins, and the first thumbnail URL is only a
                // fallback. An out-of-range index leaves the link empty instead of failing the
                // bind.
                String quickLink = product.getQuickLink();
                if (TextUtils.isEmpty(quickLink)) {
                    try {
                        quickLink = mImageUrls.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.ivProduct.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(context, holder.ivProduct, quickLink);
                // Storing the chosen URL back on the product lets the next bind of this row use it
                // directly.
                product.setQuickLink(quickLink);

                // An unpublished product and one with no stock left get the same label and colors.
                // Every branch sets both the label and the name color, because a recycled holder
                // keeps whatever the previous row set.
                if (!product.isPublished()) {
                    holder.tvSoldOut.setText(context.getString(R.string.sold_out));
                    holder.tvSoldOut.setVisibility(View.VISIBLE);
                    holder.tvSoldOut.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                    holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } else if (product.getAvailableQuantity() <= Constant.ZERO) {
                    holder.tvSoldOut.setText(context.getString(R.string.sold_out));
                    holder.tvSoldOut.setVisibility(View.VISIBLE);
                    holder.tvSoldOut.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                    holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } else {
                    holder.tvSoldOut.setVisibility(View.GONE);
                    holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.text_black_2));
                }
            } else {
                holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.ivProduct.setVisibility(View.GONE);
                holder.tvSoldOut.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mObjects == null)
            return 0;
        return mObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_store_status)
        TextView tvSoldOut;

        @BindView(R.id.iv_product)
        ImageView ivProduct;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }


        /**
         * getAdapterPosition returns NO_POSITION once the holder is no longer tied to an item, for
         * example after it is removed. In that case the tap is ignored rather than reading a wrong
         * index.
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ProductRecipeModel item = mObjects.get(position);
            if (mOnProductItemClickListener != null) {
                mOnProductItemClickListener.onProductItemClick(item, position);
            }
        }

        /**
         * Does the same as a tap, and returns true so the long press counts as handled.
         */
        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return true;
            }
            ProductRecipeModel item = mObjects.get(position);
            if (mOnProductItemClickListener != null) {
                mOnProductItemClickListener.onProductItemClick(item, position);
            }
            return true;
        }
    }


    public interface OnProductItemClickListener {
        void onProductItemClick(ProductRecipeModel productRecipeModel, int position);
    }


    /**
     * Rebuilds the URL list from scratch by walking every ingredient. If one product fails, an
     * empty entry is added and the loop moves on. A failure outside that leaves the list short,
     * and the size check in onBindViewHolder then retries.
     */
    private void parseImageUrl() {
        try {
            mImageUrls = new ArrayList<>();

            for (ProductRecipeModel recipeModel : mObjects) {
                ProductDbModel productItem = recipeModel.productDbModel;

                if (productItem != null) {
                    try {
                        ArrayList<PhotoModel> thumbnails = MyImageUtils.getThumbnailFromProductObject(productItem);

                        if (thumbnails != null && thumbnails.size() > 0) {
                            String imageUrl = thumbnails.get(0).getUrl();
                            mImageUrls.add(imageUrl);
                        } else {
                            mImageUrls.add("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        mImageUrls.add("");
                    }
                } else {
                    mImageUrls.add("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
