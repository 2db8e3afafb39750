/*
 * Shows the stores of one group as vertical rows, each with a product count, a price statement, a
 * discount icon and a photo. The constructor removes every company that is not live from the list
 * it is given, so the stored list and the caller's list object both hold only live stores from
 * then on. Each row binds its data through GroupItemVH.bind, and a tap is passed up to the
 * FragTabStores parent of the owning fragment to open that store's detail.
 */
package com.lorvefen.choppvn.gui.adapter.store;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.fragment.store.FragStoreList;
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class AdapterGroupStoreItem extends RecyclerView.Adapter<AdapterGroupStoreItem.GroupItemVH> {
    private Context context;
    /**
     * The same list object the caller passed in, not a copy, so the filtering below also changes
     * the caller's group.
     */
    private ArrayList<CompanyDbModel> companyList;
    private FragStoreList fragment;

    public AdapterGroupStoreItem(FragStoreList fragment, Context context, ArrayList<CompanyDbModel> companyList) {
        this.fragment = fragment;
        this.context = context;
        this.companyList = companyList;
        // If company not published
        // Remove that company from list
        try {
            // Removing through the iterator is what allows deleting entries while walking the
            // list.
            Iterator<CompanyDbModel> iterator = this.companyList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isLive())
                    iterator.remove();
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public GroupItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_store_item, parent, false);
        return new GroupItemVH(view);

    }

    @Override
    public void onBindViewHolder(@NonNull GroupItemVH holder, int position) {
        // Only the first row gets extra top space above its image.
        boolean isFirstItem = position == 0;
        holder.bind(companyList.get(position), isFirstItem
        );
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }


    /**
     * Acts only when the owning fragment is nested inside FragTabStores; for any other parent the
     * tap does nothing. It passes the store's own stored list index along with empty strings and
     * false.
     */
    private void setStoreClickListener(CompanyDbModel selectedItem) {
        try {
            Fragment parentFrag = fragment.getParentFragment();
            if (parentFrag != null && parentFrag instanceof FragTabStores) {
                ((FragTabStores) parentFrag).openStoreDetail(selectedItem.getIndexInList(), selectedItem, "", "", false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

//    ---Sub Class---//

    protected class GroupItemVH extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView numProducts;
        private TextView priceStatement;
        private ProgressBar progressBar;
        private LinearLayout layoutRoot;
        private FrameLayout imageFrame;
        private ImageView lorvefenSpecialIcon;

        public GroupItemVH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            numProducts = (TextView) itemView.findViewById(R.id.tv_num_products);
            priceStatement = (TextView) itemView.findViewById(R.id.tv_price_statement);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_store_item);
            imageFrame = (FrameLayout) itemView.findViewById(R.id.layout_store_image);
            lorvefenSpecialIcon = (ImageView) itemView.findViewById(R.id.iv_lorvefen_special_icon);
        }

        public void bind(final CompanyDbModel selectedItem, boolean isFirstItem) {
            // Any failure is printed and leaves the rest of the row unbound. A store without
            // photos shows no image.
            try {
                numProducts.setText((selectedItem.getProductsCount()) + " " + context.getString(R.string.products));
                String imageUrlDp;
                // Only extra-extra-extra-high density screens use the 3x photo set; every other
                // density uses 2x. In either case the first photo's URL is taken, or null when the
                // set is empty.
                if (context.getResources().getDisplayMetrics().densityDpi != DisplayMetrics.DENSITY_XXXHIGH)
                    imageUrlDp = selectedItem.getPhoto2x().isEmpty() ? null
                            : selectedItem.getPhoto2x().get(0).getUrl();
                else {
                    imageUrlDp = selectedItem.getPhoto3x().isEmpty() ? null
                            : selectedItem.getPhoto3x().get(0).getUrl();
                }

                if (imageUrlDp != null) {
                    GlideImageLoader.loadImageHasProgressBar(context, image, imageUrlDp, progressBar);
                } else {
                    // Cleared explicitly because the holder is recycled and could still show the
                    // previous store's image.
                    image.setImageDrawable(null);
                    progressBar.setVisibility(View.GONE);
                }
                // Set again on every bind so the listener captures this row's store rather than
                // one bound earlier.
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStoreClickListener(selectedItem);
                    }
                });
                if (isFirstItem) {
                    // Converts 10dp to pixels for the current screen, for example 30 px at a
                    // density factor of 3.
                    float marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                            context.getResources().getDisplayMetrics());
                    imageFrame.setPadding(0, (int) marginTop, 0, 0);
                } else {
                    // Reset on other rows so a recycled holder that was once first loses its top
                    // padding.
                    imageFrame.setPadding(0, 0, 0, 0);
                }

                priceStatement.setText(selectedItem.getPriceStatement(context));
                // Visibility is set in both branches so a recycled row never keeps another store's
                // discount icon.
                if (selectedItem.hasDiscount()) {
                    lorvefenSpecialIcon.setVisibility(View.VISIBLE);

                } else
                    lorvefenSpecialIcon.setVisibility(View.GONE);


            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }
}
