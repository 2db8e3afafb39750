/*
 * Shows a company's category menu as rows of a name plus an icon, and reports taps as the company
 * index, category name and category id. Row data comes from three parallel lists read at the same
 * position, with the row count taken from the names list, so the alias and id lists must be at
 * least as long. Each bind first asks CategoryIcon for a local image path for the alias. When
 * there is none it falls back to a URL from the shared SingleTon.assets.categoriesIcon map, chosen
 * by screen density, and loads the result with Picasso.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.model.toparsejson.CategoryIcon;
import com.lorvefen.choppvn.model.toparsejson.CategoryIconAsset;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

public class AdapterCategoryItem extends RecyclerView.Adapter<AdapterCategoryItem.CategoryItemVH> {

    /**
     * Parallel lists: index i in each of the three describes the same category.
     */
    private ArrayList<String> listCategoryNames;
    private ArrayList<String> listCategoryAlias;
    private ArrayList<String> listCategoryIds;

    /**
     * Passed unchanged into every click callback, so the listener can tell which company's menu
     * was tapped.
     */
    private int companyIndex;

    public Context context;

    public AdapterCategoryItem(Context context, ArrayList<String> listCategoryNames, ArrayList<String> listCategoryAlias, ArrayList<String> listCategoryIds, int companyIndex) {
        this.context = context;
        this.companyIndex = companyIndex;
        this.listCategoryNames = listCategoryNames;
        this.listCategoryAlias = listCategoryAlias;
        this.listCategoryIds = listCategoryIds;
    }

    @Override
    public CategoryItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_menu_item, parent, false);
        return new CategoryItemVH(itemview);
    }

    @Override
    public void onBindViewHolder(CategoryItemVH holder, int position) {
        holder.bind(listCategoryNames.get(position), listCategoryAlias.get(position), listCategoryIds.get(position), companyIndex);
    }

    /**
     * A non-static inner class, so bind can read the adapter's context and click listener.
     */
    protected class CategoryItemVH extends RecyclerView.ViewHolder {
        private LinearLayout llViewRoot;
        private TextView tvCategoryName;
        private ImageView ivCategoryIcon;

        public CategoryItemVH(View itemView) {
            super(itemView);
            llViewRoot = (LinearLayout) itemView.findViewById(R.id.category_item_view_root);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            ivCategoryIcon = (ImageView) itemView.findViewById(R.id.iv_category_icon);
        }

        public void bind(String categoryName, String categoryAlias, String categoryId, int companyIndex) {
            tvCategoryName.setText(categoryName);
            llViewRoot.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so setOnCategoryItemClick
                    // may be called after rows are bound.
                    onCategoryItemClick.onCategoryItemClick(companyIndex, categoryName, categoryId);
                }
            });
            CategoryIcon categoryIcon = new CategoryIcon(context, categoryAlias);
            Uri path = categoryIcon.getImagePath();
            if(path != null){
                Picasso.get().load(path).into(ivCategoryIcon);
            }else {
                try {
                    // Entries are keyed by category alias, and an entry's own alias field can
                    // redirect the photo lookup. For example, an entry for "a" whose alias is "b"
                    // takes its URLs from the "b" entry.
                    Map<String, CategoryIconAsset> categoriesIcon = SingleTon.assets.categoriesIcon;
                    String photoUrlDefault = "";
                    if(categoriesIcon.size() > 0) {
                        if(categoriesIcon.get(categoryAlias) != null){
                            String aliasKey = categoriesIcon.get(categoryAlias).alias;
                            // A null or empty redirect means the entry supplies its own photos
                            // under categoryAlias.
                            if(aliasKey == null || aliasKey.equals("")){
                                aliasKey = categoryAlias;
                            }
                            // densityDpi is the exact value, not a bucket. 160 (DENSITY_MEDIUM) gets
                            // photo, 240 (DENSITY_HIGH) gets photo1_5x, and every other value,
                            // such as 320 or 480, gets photo2x.
                            float density = context.getResources().getDisplayMetrics().densityDpi;
                            switch ((int) density) {
                                case DisplayMetrics.DENSITY_MEDIUM:
                                    photoUrlDefault = categoriesIcon.get(aliasKey).photo;
                                    break;
                                case DisplayMetrics.DENSITY_HIGH:
                                    photoUrlDefault = categoriesIcon.get(aliasKey).photo1_5x;
                                    break;
                                default:
                                    photoUrlDefault = categoriesIcon.get(aliasKey).photo2x;
                                    break;
                            }
                            Picasso.get().load(photoUrlDefault).into(ivCategoryIcon);
                        }else {

                            // With no map entry for this alias, the null path found above is what
                            // gets passed to Picasso. The same happens for an empty map below.
                            Picasso.get().load(path).into(ivCategoryIcon);
                        }
                    }else {

                        Picasso.get().load(path).into(ivCategoryIcon);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Uses the names list for the count, and a null list means no rows.
        return listCategoryNames == null ? 0 : listCategoryNames.size();
    }

    private OnCategoryItemClick onCategoryItemClick;

    public void setOnCategoryItemClick(OnCategoryItemClick onCategoryItemClick) {
        this.onCategoryItemClick = onCategoryItemClick;
    }

    public interface OnCategoryItemClick {
        void onCategoryItemClick(int companyIndex, String categoryName, String categoryId);
    }

}
