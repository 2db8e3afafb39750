/*
 * Shows a list of categories as text rows and reports which category the user taps.
 * onCreateViewHolder inflates item_category, onBindViewHolder fills in the name and attaches a
 * click handler, and each tap goes to the OnCategoryItemClick last set through
 * setOnCategoryItemClick. The constructor keeps the given list by reference without copying it, so
 * the caller owns its contents and must notify the adapter of changes.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActSearch;
import com.lorvefen.choppvn.model.CategoryDbModel;

import java.util.List;

public class AdapterCategoriesList extends
        RecyclerView.Adapter<AdapterCategoriesList.CategoryViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and no bind happens.
     */
    private List<CategoryDbModel> categories;

    public AdapterCategoriesList(ActSearch activity, List<CategoryDbModel> categories) {
        this.categories = categories;
    }

    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * receives their clicks. A null listener makes taps do nothing.
     */
    private OnCategoryItemClick mOnCategoryItemClick;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_category, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, for example a null name reaching
        // trim(). The row's text and click listener are then cleared.
        try {
            final CategoryDbModel category = categories.get(position);
            final String categoryName = category.getName().trim();
            holder.nameTextView.setText(categoryName);

            // The listener captures this row's category, and a recycled holder gets a fresh
            // listener on every bind, so it reports the item shown now.
            holder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnCategoryItemClick != null) {
                        mOnCategoryItemClick.onClicked(category);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            holder.nameTextView.setText("");
            holder.layout.setOnClickListener(null);
        }
    }

    public void setOnCategoryItemClick(OnCategoryItemClick listener) {
        this.mOnCategoryItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public interface OnCategoryItemClick {

        void onClicked(CategoryDbModel category);

    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout layout;
        public TextView nameTextView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The casts require these ids in item_category to be a FrameLayout and a TextView, or
            // the holder constructor throws.
            layout = (FrameLayout) itemView.findViewById(R.id.item_category_layout);
            nameTextView = (TextView) itemView.findViewById(R.id.item_category_name);
        }
    }
}
