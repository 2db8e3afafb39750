/*
 * Shows explore collections as cards with an image, a name, an author and a video marker, and uses
 * incomplete entries as "see all" rows. The adapter keeps its own copy of the list, which seeAll
 * and updateData replace before redrawing every row. onBindViewHolder decides for each position
 * which of the two panels in the item layout is visible. Both kinds of tap go to the same
 * OnItemClickCollection together with that row's progress frame, so the listener can show loading
 * in place.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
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
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;

public class AdapterCollectionExplores extends RecyclerView.Adapter<AdapterCollectionExplores.ViewHolder> {

    /**
     * Owned by the adapter: the constructor and both update methods copy elements in, so later
     * changes to the caller's list do not show until one of them is called.
     */
    private ArrayList<CollectionJsonModel> mObjects;
    private OnItemClickCollection onItemClickCollection;
    private Context mContext;

    public void setOnCollectionItemClickListener(OnItemClickCollection onItemClickCollection) {
        this.onItemClickCollection = onItemClickCollection;
    }

    public interface OnItemClickCollection {
        /**
         * When the tap came from a see-all row, model may be an incomplete entry or null.
         */
        void onItemClickCollection(CollectionJsonModel model, FrameLayout loadMoreProgressBar);
    }

    public AdapterCollectionExplores(ArrayList<CollectionJsonModel> objects, Context context) {
        mObjects = new ArrayList<>();
        mObjects.clear();
        mObjects.addAll(objects);
        mContext = context;
    }

    @Override
    public AdapterCollectionExplores.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collection, parent, false);

        // The inflated item is wrapped in a ripple layout, so the holder's root view is the
        // wrapper. Lookups by id still reach the inflated children.
        return new AdapterCollectionExplores.ViewHolder(MaterialRippleLayout.on(view)
                .rippleOverlay(true)
                .rippleAlpha(0.2f)
                .rippleColor(0xFF585858)
                .rippleHover(true)
                .create());
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // - replace the contents of the view with that element
        final CollectionJsonModel model = mObjects.get(position);

        // A row shows as a collection only when the model, its fields, images, name and author are
        // all present. Anything missing, including a null model, turns the row into a see-all row.
        if (model != null && model.fields != null &&
                model.fields.images != null
                && model.fields.name != null
                && model.fields.author != null) {
            // The play marker shows only for a non-empty video list. It is set both ways because
            // holders are reused.
            if (model.fields.videoUrls != null && model.fields.videoUrls.size() > 0) {
                viewHolder.ivPlayVideo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivPlayVideo.setVisibility(View.GONE);
            }

            // Both panels are set on every bind, since a recycled holder may last have been a
            // see-all row.
            viewHolder.itemCollection.setVisibility(View.VISIBLE);
            viewHolder.itemSeeAll.setVisibility(View.GONE);

            try {
                // Cleared first so a reused holder does not show the previous picture while the
                // new one loads. An empty images list leaves the picture cleared.
                viewHolder.imgProduct.setImageBitmap(null);
                if (!model.fields.images.isEmpty()) {
                    GlideImageLoader.loadImage(mContext, viewHolder.imgProduct, model.fields.images.get(0).url);
                }

                viewHolder.tvCollectionName.setText(model.fields.name);
                viewHolder.tvAuthor.setText(model.fields.author);

                try {
                    viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickCollection != null) {
                                onItemClickCollection.onItemClickCollection(model, viewHolder.loadMoreProgressBar);
                            }
                        }
                    });
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            viewHolder.itemCollection.setVisibility(View.GONE);
            viewHolder.itemSeeAll.setVisibility(View.VISIBLE);

            try {
                viewHolder.itemSeeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The see-all panel hides itself before the listener runs, so the row
                        // cannot be tapped again while the listener works. The listener gets the
                        // progress frame to show in its place.
                        viewHolder.itemSeeAll.setVisibility(View.GONE);
                        onItemClickCollection.onItemClickCollection(model, viewHolder.loadMoreProgressBar);
                    }
                });
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mObjects != null && mObjects.size() != 0) {
            return mObjects.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_collection)
        LinearLayout itemCollection;
        @BindView(R.id.item_see_all)
        LinearLayout itemSeeAll;
        @BindView(R.id.load_more_progress_bar)
        FrameLayout loadMoreProgressBar;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.iv_play_video)
        ImageView ivPlayVideo;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;

        public ViewHolder(View v) {
            super(v);

            // Fills the @BindView fields from v through
            // AdapterCollectionExplores$ViewHolder_ViewBinding, which throws if any of the ids is
            // missing from the item layout.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Replaces all rows with the given collection and redraws the whole list. Unlike updateData,
     * it recreates the backing list if that list is null.
     */
    public void seeAll(ArrayList<CollectionJsonModel> collection) {
        if (mObjects == null) {
            mObjects = new ArrayList<>();
        }
        mObjects.clear();
        mObjects.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * Clears and then appends, so row positions start again from the first element of collection,
     * and every row is redrawn.
     */
    public void updateData(ArrayList<CollectionJsonModel> collection) {
        mObjects.clear();
        mObjects.addAll(collection);
        notifyDataSetChanged();
    }
}
