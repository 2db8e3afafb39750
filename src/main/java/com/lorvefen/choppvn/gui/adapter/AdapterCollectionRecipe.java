/*
 * Feeds a RecyclerView that shows one recipe collection. Adapter position 0 is a header with the
 * collection's name, author, description and a pager built from its images and video count, and
 * each later position p shows recipe p - 1 from mObjects. The constructor seeds mObjects from the
 * collection's recipe list, loadMoreRelateProduct appends recipes and notifies only the inserted
 * range, and refresh replaces the list and redraws every row. Taps on a recipe row go to the
 * listener set with setOnRecipeItemClickListener, while taps on a video page of the header start
 * ActPlayRecipe directly.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe;
import com.lorvefen.choppvn.gui.activity.ActPlayRecipe;
import com.lorvefen.choppvn.model.toparsejson.ImageCollection;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class AdapterCollectionRecipe extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExtraDefine {
    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder; they only need to differ from each other.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;
    /**
     * Holds the recipes behind rows 1..n. A null element is drawn as a hidden row, and
     * getItemCount adds one to the size for the header.
     */
    private ArrayList<RecipeJsonModel> mObjects;
    private CollectionJsonModel collection;
    private Context context;
    /**
     * Holds the first image url, passed to the image pager. It is only reassigned when collection
     * is non-null; otherwise it stays null.
     */
    private String mThumeImageUrl;
    /**
     * Both this list and the pager adapter below are rebuilt on every header bind, so each bind
     * gives the ViewPager a fresh AdapterProductImagePager.
     */
    private ArrayList<String> mListRecipeImageUrl;
    private AdapterProductImagePager mAdapterProductImagePager;
    private OnRecipeItemClickListener mOnRecipeItemClickListener;
    private RecyclerView rvRecipe;

    public AdapterCollectionRecipe(Context context,
                                   CollectionJsonModel collection,
                                   RecyclerView rvRecipe) {
        this.context = context;
        this.mObjects = new ArrayList<>();
        this.collection = collection;
        // Any null link from collection down to its recipe list takes the else branch. Example:
        // fields present but recipes null gives mObjects = [null], so getItemCount returns 2.
        if (collection != null && collection.fields != null && collection.fields.recipes != null) {
            this.mObjects.addAll(collection.fields.recipes);
            dd.v("recipe size " + collection.fields.recipes.size() + " list " + collection.fields.recipes);
        } else {
            // a null placeholder keeps one hidden item row
            this.mObjects.add(null);
        }
        this.rvRecipe = rvRecipe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_collection, parent, false);
                HeaderHolder holder = new HeaderHolder(view);
                return holder;
            case ITEM_VIEW_TYPE_ITEM:

                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe, parent, false);

                // The wrapper built here, not the inflated layout, becomes the holder's itemView,
                // and ButterKnife then finds the row views by id inside it.
                item = MaterialRippleLayout.on(item)
                        .rippleOverlay(true)
                        .rippleAlpha(0.2f)
                        .rippleColor(0xFF585858)
                        .rippleHover(true)
                        .create();

                ItemHolder productHolder = new ItemHolder(item);
                return productHolder;
            // This branch is not reached for types coming from getItemViewType, which returns only
            // the two codes above.
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is always the header type, so the casts match what onCreateViewHolder built.
        // The shift maps adapter position 3 to mObjects index 2.
        if (position == 0) {
            bindHeaderViewHolder((HeaderHolder) holder);
        } else {
            bindProductViewHolder((ItemHolder) holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is for the header. After refresh with an empty list the count is 1, and
        // only the header shows.
        return mObjects == null ? 0 : mObjects.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    /**
     * The pager is set up before the null check, so the header gets a pager adapter even when
     * collection is null. The text views are filled only when collection exists.
     */
    private void bindHeaderViewHolder(HeaderHolder holder) {
        initRecipeCollectionImagePager(holder);
        if (collection == null) {
            return;
        }
        holder.tvCollectionName.setText(collection.fields.name);
        holder.tvCollectionAuthor.setText(collection.fields.author);

        // GONE, not INVISIBLE, so an empty description takes no space. The VISIBLE branch is
        // needed because the same view may be rebound after an earlier hide.
        if (collection.fields.description.isEmpty()) {
            holder.tvCollectionDescription.setVisibility(View.GONE);
        } else {
            holder.tvCollectionDescription.setVisibility(View.VISIBLE);
            holder.tvCollectionDescription.setText(collection.fields.description);
        }
    }

    /**
     * Copies the image urls in order and takes the first as the thumbnail, or null for an empty
     * image list. The number of video urls is handed to AdapterProductImagePager along with them.
     */
    private void initRecipeCollectionImagePager(HeaderHolder holder) {
        mListRecipeImageUrl = new ArrayList<>();
        if (collection != null) {
            for (ImageCollection image : collection.fields.images) {
                mListRecipeImageUrl.add(image.url);
            }
            mThumeImageUrl = collection.fields.images.isEmpty() ? null : collection.fields.images.get(0).url;
        }

        int videoCount = 0;
        if (collection != null && collection.fields != null && collection.fields.videoUrls != null) {
            videoCount = collection.fields.videoUrls.size();
        }
        mAdapterProductImagePager = new AdapterProductImagePager(context, mListRecipeImageUrl, mThumeImageUrl, videoCount);
        holder.pagerImageCollection.setAdapter(mAdapterProductImagePager);
        // CirclePageIndicator.setViewPager needs the pager to already have an adapter, so this
        // call must follow setAdapter.
        holder.indicator.setViewPager(holder.pagerImageCollection);

        mAdapterProductImagePager.setOnItemClickListener(new AdapterProductImagePager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // the first pages of the pager are the collection's videos
                if (collection.fields != null && collection.fields.videoUrls != null && collection.fields.videoUrls.size() > 0) {
                    // Page p plays video p. Example: with 2 video urls, pages 0 and 1 start
                    // ActPlayRecipe, and page 2 and later do nothing here.
                    if (position <= collection.fields.videoUrls.size() - 1) {
                        Intent intent = new Intent(context, ActPlayRecipe.class);
                        intent.putExtra("ID_YOUTUBE", collection.fields.videoUrls.get(position));
                        intent.putExtra("NAME_RECIPE", collection.fields.name);
                        // The activity is started before the cast on the next line, and that cast
                        // requires the context to be an ActCollectionRecipe; any other context
                        // throws ClassCastException after the new activity was requested.
                        context.startActivity(intent);
                        ((ActCollectionRecipe) context).overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
                    }
                }
            }
        });
    }

    /**
     * position is the mObjects index (adapter position minus one), and the click listener receives
     * this index, not the adapter position.
     */
    private void bindProductViewHolder(ItemHolder holder, final int position) {
        final RecipeJsonModel finalRecipe = mObjects.get(position);
        dd.v("bind recipe " + (finalRecipe != null ? finalRecipe.name : null) + " position " + position);
        if (finalRecipe != null) {
            // Visibility is set in both branches because holders are recycled, and a holder last
            // used for a null placeholder comes back GONE.
            holder.itemRoot.setVisibility(View.VISIBLE);
            // The play icon shows only when the recipe has at least one video url. Both states are
            // set explicitly since a recycled row may carry the other one.
            if (finalRecipe.videoUrls != null && finalRecipe.getVideoUrlList().size() > 0) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // The listener field is read at click time, so a listener set after binding still gets
            // clicks. finalRecipe and position are captured per bind.
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecipeItemClickListener != null) {
                        mOnRecipeItemClickListener.onRecipeItemClick(finalRecipe, position);
                    }
                }
            });

            holder.tvRecipeName.setText(finalRecipe.name);
            holder.tvAuthor.setText(finalRecipe.author);
            holder.tvTime.setText(Util.getDuration(context, finalRecipe.duration));

            // The bitmap is cleared so a recycled row does not keep the previous recipe's picture.
            // The next line requires every non-null recipe to have at least one image.
            holder.imgRecipe.setImageBitmap(null);
            GlideImageLoader.loadImage(context, holder.imgRecipe, finalRecipe.images.get(0).getUrl());
        } else {
            holder.itemRoot.setVisibility(View.GONE);
        }
    }

    public void setOnRecipeItemClickListener(OnRecipeItemClickListener onRecipeItemClickListener) {
        mOnRecipeItemClickListener = onRecipeItemClickListener;
    }


    /**
     * New items start at adapter position size + 1 because of the header. Example: with 5 recipes,
     * 3 new ones land at positions 6, 7 and 8. A null list is ignored.
     */
    public void loadMoreRelateProduct(ArrayList<RecipeJsonModel> objects) {
        if (objects != null) {
            if (this.mObjects == null) {
                this.mObjects = new ArrayList<>();
            }
            int sizeStart = this.mObjects.size() + 1;
            this.mObjects.addAll(objects);
            notifyItemRangeInserted(sizeStart, objects.size());
        }
    }

    /**
     * Replaces the recipes in place and redraws every row, including the header, whose pager is
     * then rebuilt. A null argument leaves the list unchanged.
     */
    public void refresh(ArrayList<RecipeJsonModel> objects) {
        if (objects != null) {
            if (this.mObjects == null) {
                this.mObjects = new ArrayList<>();
            }
            this.mObjects.clear();
            this.mObjects.addAll(objects);
            notifyDataSetChanged();

        }
    }

    /**
     * Only position 0 is the header, and both getItemViewType and onBindViewHolder rely on this.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * The fields are package-private so the HeaderHolder binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pager_image_collection)
        ViewPager pagerImageCollection;
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_collection_author)
        TextView tvCollectionAuthor;
        @BindView(R.id.tv_collection_description)
        TextView tvCollectionDescription;


        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of one recipe row, found inside the ripple wrapper that onCreateViewHolder
     * passes in.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        @BindView(R.id.item_collection)
        LinearLayout itemCollection;
        @BindView(R.id.img_recipe)
        ImageView imgRecipe;
        @BindView(R.id.tv_recipe_name)
        TextView tvRecipeName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.item_see_all)
        LinearLayout itemSeeAll;
        @BindView(R.id.img_see_all)
        ImageView imgSeeAll;
        @BindView(R.id.tv_see_all)
        TextView tvSeeAll;
        @BindView(R.id.load_more_progress_bar)
        FrameLayout loadMoreProgressBar;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped recipe and its index in mObjects.
     */
    public interface OnRecipeItemClickListener {
        void onRecipeItemClick(RecipeJsonModel item, int position);
    }
}
