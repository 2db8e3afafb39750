/*
 * Binds a list of recipe ingredients to rows showing a name, quantity text, product image, pick
 * mark and sold-out badge. The screen owns the list and the listener. It passes the list in and
 * registers an OnProductItemClickListener. On each tap it changes the item's state and calls a
 * notify method, and onBindViewHolder then redraws the row from the item's fields. Images load
 * through GlideImageLoader from the product's quick link, or from its first thumbnail when there
 * is none.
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

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductRecipeModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;

import java.util.ArrayList;
import com.lorvefen.choppvn.constant.Constant;

/**
 * Ingredient rows of the add-recipe-to-cart screen. Each row shows its pick state from
 * statusCheck: checked for STATUS_SHOW_SELECTED, unchecked for STATUS_SHOW_NOT_SELECTED, no box for
 * STATUS_HIDEN. Tapping a row reports it; the screen changes the state and notifies.
 */
public class AdapterIngredientInAddCard extends RecyclerView.Adapter<AdapterIngredientInAddCard.ViewHolder> {

    /**
     * Used to load images and to read the sold-out text and the row colours.
     */
    private Context context;
    /**
     * Kept by reference, so the screen's state changes show after a notify call.
     */
    private ArrayList<ProductRecipeModel> mObjects;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnProductItemClickListener mOnProductItemClickListener;

    public AdapterIngredientInAddCard(Context context, ArrayList<ProductRecipeModel> objects) {
        this.context = context;
        // A null list becomes a private empty one, so getItemCount gives 0 and later changes made
        // by the caller cannot reach this adapter.
        this.mObjects = objects != null ? objects : new ArrayList<ProductRecipeModel>();
    }

    /**
     * Can be set or replaced at any time, because ViewHolder.onClick reads the field when the tap
     * happens, so rows bound earlier use the new listener.
     */
    public void setOnProductItemClickListener(OnProductItemClickListener listener) {
        this.mOnProductItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredient, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductRecipeModel item = mObjects.get(position);
        ProductDbModel product = item.productDbModel;

        // TextUtils.isEmpty covers both null and "", so either value shows the product's own name
        // instead.
        holder.tvProductName.setText(TextUtils.isEmpty(item.nameIngredient) ? product.getName() : item.nameIngredient);
        holder.tvProductUnit.setText(item.displayQuantity);

        // The first thumbnail stands in when the product has no quick link.
        String imageUrl = product.getQuickLink();
        if (TextUtils.isEmpty(imageUrl)) {
            ArrayList<PhotoModel> thumbnails = MyImageUtils.getThumbnailFromProductObject(product);
            // A null or empty thumbnail list leaves imageUrl as the empty or null quick link, and
            // that value is passed to the loader as it is.
            if (thumbnails != null && thumbnails.size() > 0) {
                imageUrl = thumbnails.get(0).getUrl();
            }
        }
        GlideImageLoader.loadImage(context, holder.ivProduct, imageUrl);

        // Any value other than the two shown states, STATUS_HIDEN included, hides the box.
        // INVISIBLE keeps the box's space in the row. Each branch sets the visibility, since a
        // reused row may still carry another item's mark.
        switch (item.statusCheck) {
            case ProductRecipeModel.STATUS_SHOW_SELECTED:
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.ivCheck.setImageResource(R.drawable.icon_check_on);
                break;
            case ProductRecipeModel.STATUS_SHOW_NOT_SELECTED:
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.ivCheck.setImageResource(R.drawable.icon_check_off);
                break;
            default:
                holder.ivCheck.setVisibility(View.INVISIBLE);
                break;
        }

        // Unpublished and out-of-stock products get the sold-out badge and gray text, as in the
        // recipe detail list.
        if (!product.isPublished() || product.getAvailableQuantity() <= Constant.ZERO) {
            holder.tvSoldOut.setText(context.getString(R.string.sold_out));
            holder.tvSoldOut.setVisibility(View.VISIBLE);
            holder.tvSoldOut.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
            holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            // Both branches set the visibility and the name colour, because a recycled view may
            // still carry the sold-out look of another product.
            holder.tvSoldOut.setVisibility(View.GONE);
            holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.text_black_2));
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivCheck;
        ImageView ivProduct;
        TextView tvProductName;
        TextView tvProductUnit;
        TextView tvSoldOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check_product);
            ivProduct = itemView.findViewById(R.id.iv_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductUnit = itemView.findViewById(R.id.tv_product_unit);
            tvSoldOut = itemView.findViewById(R.id.tv_store_status);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or the data
            // changed without a new layout, and such taps are dropped. The position reported is
            // the current one, not the one from bind time.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mOnProductItemClickListener != null) {
                mOnProductItemClickListener.onProductItemClick(mObjects.get(position), position);
            }
        }
    }

    /**
     * position is the adapter position at tap time, so the implementer can pass it to a notify
     * call for just that row after changing the item's state.
     */
    public interface OnProductItemClickListener {
        void onProductItemClick(ProductRecipeModel productRecipeModel, int position);
    }
}
