/*
 * Shows categories as tab items with a name and a thumbnail, and passes the tapped category to a
 * listener. Binding reads the category at the row's position, sets its trimmed name and attaches a
 * click handler. It then loads the first 3x thumbnail through GlideImageLoader with the stored
 * context, or clears the image when the category has none. The list is kept by reference, and the
 * click listener is looked up when a tap happens, so it can be set before or after rows appear.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.List;

public class AdapterCategoriesTabList extends
        RecyclerView.Adapter<AdapterCategoriesTabList.CategoryViewHolder> {

    private static final String TAG = AdapterCategoriesTabList.class.getSimpleName();
    /**
     * The context handed to GlideImageLoader for thumbnail loads. It is the constructor's context,
     * not the row view's.
     */
    private Context mContext;
    private List<CategoryDbModel> categories;

    public AdapterCategoriesTabList(Context context, List<CategoryDbModel> categories) {
        this.categories = categories;
        mContext = context;
    }

    /**
     * Null means taps are ignored. Replaced through setOnCategoryItemClick.
     */
    private OnCategoryItemClick mOnCategoryItemClick;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_category_tab, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Exceptions are printed and the row's text and click listener are cleared. If something
        // throws before the thumbnail step, that step is skipped and the reused image view keeps
        // its earlier picture.
        try {
            final CategoryDbModel category = categories.get(position);
            final String categoryName = category.getName().trim();
            holder.nameTextView.setText(categoryName);

            // Captures the bound category, so each tap reports the item shown at bind time even
            // after the holder is reused.
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnCategoryItemClick != null) {
                        mOnCategoryItemClick.onClicked(category);
                    }
                }
            });

            // Only the first thumbnail is used. Each entry is read as a PhotoModel; an entry of
            // another type throws ClassCastException, which the catch below handles.
            if(categories.get(position).getThumbnail3x().size() > 0) {
                GlideImageLoader.loadImage(mContext, holder.ivCategoryThumbnail,
                        categories.get(position).getThumbnail3x().get(0).getUrl());
            } else {
                // Holders are reused, so without this clear a category with no thumbnails would
                // show the previous row's image.
                holder.ivCategoryThumbnail.setImageDrawable(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.nameTextView.setText("");
            holder.layoutRoot.setOnClickListener(null);
        }
    }

    public void setOnCategoryItemClick(OnCategoryItemClick listener) {
        this.mOnCategoryItemClick = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categories == null ? 0 : categories.size();
    }

    public interface OnCategoryItemClick {

        void onClicked(CategoryDbModel category);

    }

    /**
     * Being protected, this holder type is reachable only from this package and from subclasses of
     * the adapter.
     */
    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layoutRoot;
        public TextView nameTextView;
        public ImageView ivCategoryThumbnail;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // layoutRoot is typed as ViewGroup, so any container works for
            // item_category_layout_root. The other two ids must be a TextView and an ImageView.
            layoutRoot = (ViewGroup) itemView.findViewById(R.id.item_category_layout_root);
            nameTextView = (TextView) itemView.findViewById(R.id.item_category_name);
            ivCategoryThumbnail = (ImageView)itemView.findViewById(R.id.iv_category_thumbnail);
        }
    }
}
