/*
 * Feeds a RecyclerView with one header row describing a collection, followed by one grid cell per
 * product. The constructor turns the collection's parsed products into ProductDbModel entries in
 * mObjects. parseImageUrl then builds mImageUrls as a parallel list of thumbnail URLs with the
 * same indices. Adapter position 0 is the header, and any later position p shows mObjects[p - 1].
 * The header binds an image and video pager, then the name, the author and either a markdown or a
 * plain description. Product clicks go to the listener set through setOnProductItemClickListener,
 * while refresh replaces the product list and loadMoreRelateProduct appends to it.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.ExternalStyleSheet;
import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.styles.Github;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct;
import com.lorvefen.choppvn.gui.activity.ActPlayRecipe;
import com.lorvefen.choppvn.gui.holder.ProductHolder;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.ImageCollection;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class AdapterCollectionProduct extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExtraDefine {

    /**
     * getItemViewType returns only these two values, so the null at the end of onCreateViewHolder
     * is never reached.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private Context mContext;
    private RecyclerView rvProduct;
    /**
     * When the collection has no product list, this holds a single null entry, which is bound as a
     * hidden cell.
     */
    private ArrayList<ProductDbModel> mObjects;
    private CollectionJsonModel collection;
    /**
     * Index i holds the first thumbnail URL of mObjects[i], or "" when it has none.
     */
    private ArrayList<String> mImageUrls;

    private AdapterProductImagePager mAdapterProductImagePager;
    private OnProductItemClickListener mOnProductItemClickListener;

    private String mThumeImageUrl;
    private ArrayList<String> mListRecipeImageUrl;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_collection, parent, false);
                return new HeaderHolder(view);
            }

            case ITEM_VIEW_TYPE_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cell_grid, parent, false);
                return new ProductHolder(view);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows after the header are shifted by one, so adapter position 3 binds mObjects[2].
        if (position == 0) {
            bindHeaderViewHolder((HeaderHolder) holder);
        } else {
            bindProductViewHolder((ProductHolder) holder, position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return !isHeader(position) ? ITEM_VIEW_TYPE_ITEM: ITEM_VIEW_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        if(mObjects == null) {
            return 0;
        }

        // Adds one row for the header, so 5 products give 6 rows. With the null placeholder the
        // count is 2: the header and one hidden cell.
        return mObjects.size() + 1;
    }

    public AdapterCollectionProduct(Context context, CollectionJsonModel collection, RecyclerView rcProduct) {
        mContext = context;
        mObjects = new ArrayList<>();
        this.collection = collection;

        // Each parsed product becomes one ProductDbModel, kept in the same order as the JSON list.
        if(collection != null && collection.fields != null && collection.fields.products != null) {
            for(ProductToParseJsonModel model : collection.fields.products) {
                ProductDbModel productDbModel = new ProductDbModel(model);
                mObjects.add(productDbModel);
            }
        } else {
            mObjects.add(null);
        }

        rvProduct = rcProduct;
        // Must run after mObjects is filled, because it builds one URL per entry.
        parseImageUrl();
    }

    /**
     * Rebuilds the whole URL list from scratch on every call, so the cost grows with the number of
     * products.
     */
    private void parseImageUrl() {
        try {
            mImageUrls = new ArrayList<>();
            for(ProductDbModel obj : mObjects)  {
                try {
                    ArrayList<PhotoModel> listPhoto = MyImageUtils.getThumbnailFromProductObject(obj);
                    if(listPhoto != null && listPhoto.size() > 0) {
                        PhotoModel photoModel = listPhoto.get(0);
                        String url = photoModel.getUrl();
                        mImageUrls.add(url);
                    } else {
                        mImageUrls.add("");
                    }
                } catch (Exception e) {
                    // Adding "" on failure keeps mImageUrls aligned with mObjects, so a product
                    // whose thumbnail lookup throws does not shift the URLs of later products.
                    e.printStackTrace();
                    mImageUrls.add("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindHeaderViewHolder(HeaderHolder holder) {
        // The pager is set up first and checks for a missing collection on its own. The text
        // fields below are only filled when both the collection and its fields exist.
        initRecipeCollectionImagePager(holder);
        if (collection == null || collection.fields == null) {
            return;
        }
        holder.tvCollectionName.setText(collection.fields.name);
        holder.tvCollectionAuthor.setText(collection.fields.author);

        // Exactly one of the two description views stays visible: the markdown view when markdown
        // text exists, otherwise the plain text view.
        if(!TextUtils.isEmpty(collection.fields.markdownDescription)) {
            InternalStyleSheet internalStyleSheet = new Github();
            internalStyleSheet.addRule("img", "object-fit: contain");
            internalStyleSheet.addRule("body", "margin-bottom: 0px");
            internalStyleSheet.addRule("body", "padding: 0px");
            holder.tvCollectionMarkdown.addStyleSheet(internalStyleSheet);
            // github.css is loaded from the app's assets in addition to the internal Github sheet
            // and its added rules.
            holder.tvCollectionMarkdown.addStyleSheet(ExternalStyleSheet.fromAsset("github.css", null));
            holder.tvCollectionMarkdown.loadMarkdown(collection.fields.markdownDescription);
            holder.tvCollectionMarkdown.setVisibility(View.VISIBLE);
            holder.tvCollectionDescription.setVisibility(View.GONE);
        } else {
            holder.tvCollectionDescription.setText(collection.fields.description);
            holder.tvCollectionMarkdown.setVisibility(View.GONE);
            holder.tvCollectionDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is already an index into mObjects, not an adapter position.
     */
    private void bindProductViewHolder(ProductHolder holder, int position) {
        ProductDbModel mymodel = mObjects.get(position);

        // loadMoreRelateProduct does not extend mImageUrls, so the list is rebuilt lazily here.
        // For example, 10 URLs and 15 objects trigger a full rebuild to 15 entries.
        if(mImageUrls.size() < mObjects.size()) {
            parseImageUrl();
        }
        int myPosition = position;

        if(mymodel != null) {
            String quickLink = mymodel.getQuickLink();
            // If the model has no quick link, the precomputed thumbnail is used. If that index is
            // missing, the catch leaves quickLink empty.
            if(TextUtils.isEmpty(quickLink)) {
                try {
                    quickLink = mImageUrls.get(myPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clears the old bitmap from the recycled cell so it is not shown while Glide loads
            // the new image.
            holder.imgProduct.setImageBitmap(null);
            GlideImageLoader.loadImage(mContext, holder.imgProduct, quickLink);
            // Storing the resolved link on the model lets later binds of the same product skip the
            // fallback lookup.
            mymodel.setQuickLink(quickLink);
            holder.bind(mymodel, mContext);

            try {
                // The listener receives the model and its index in mObjects, which is the adapter
                // position minus one.
                holder.layoutClickEffect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnProductItemClickListener != null) {
                            mOnProductItemClickListener.onProductItemClick(
                                    mymodel, myPosition);
                        }
                    }
                });
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Only the null placeholder reaches this branch, and its cell is hidden.
            holder.layoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Khởi tạo ảnh của công thức cho ViewPager Indicator
     */
    private void initRecipeCollectionImagePager(HeaderHolder holder) {
        // Reset on every header bind, so images from an earlier bind do not pile up.
        mListRecipeImageUrl = new ArrayList<>();

        if (collection == null || collection.fields == null){
            return;
        }
        if (collection.fields.images != null && collection.fields.images.size() > 0) {
            for (ImageCollection image : collection.fields.images) {
                mListRecipeImageUrl.add(image.url);
            }
            mThumeImageUrl = collection.fields.images.get(0).url;
        }
        // The first videoSize pages of the pager stand for videos. A click on page i opens
        // videoUrls[i] only while i is below the video count, so with 2 videos, page 1 opens
        // videoUrls[1] and page 2 does nothing.
        int videoSize = collection.fields.videoUrls != null ?  collection.fields.videoUrls.size() : 0;

        mAdapterProductImagePager = new AdapterProductImagePager(mContext,
                mListRecipeImageUrl, mThumeImageUrl, videoSize);
        holder.pagerImageCollection.setAdapter(mAdapterProductImagePager);
        mAdapterProductImagePager.setOnItemClickListener(new AdapterProductImagePager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //Click video
                if (collection.fields == null
                        || collection.fields.videoUrls == null
                        || collection.fields.videoUrls.size() <= 0
                        || position > collection.fields.videoUrls.size() - 1) {
                    return;
                }

                Intent intentPlayRecipe = new Intent(mContext, ActPlayRecipe.class);
                intentPlayRecipe.putExtra("ID_YOUTUBE", collection.fields.videoUrls.get(position));
                intentPlayRecipe.putExtra("NAME_RECIPE", collection.fields.name);
                // The cast that follows requires the adapter's context to be an
                // ActCollectionProduct, otherwise a ClassCastException is thrown after the
                // activity has already been started.
                mContext.startActivity(intentPlayRecipe);
                ((ActCollectionProduct) mContext).overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
            }
        });

        // The indicator is attached only after the pager has its adapter, so it can read the page
        // count.
        holder.indicator.setViewPager(holder.pagerImageCollection);
    }


    /**
     * The fields are filled through the generated view binding when ButterKnife.bind runs in the
     * constructor.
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
        @BindView(R.id.tv_collection_markdown)
        MarkdownView tvCollectionMarkdown;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends products without redrawing the header. The start position is the old size plus one
     * for the header, so 4 products plus 3 new ones are inserted at adapter positions 5 to 7.
     */
    public void loadMoreRelateProduct(ArrayList<ProductDbModel> listProduct) {
        if(listProduct != null) {
            if (mObjects == null) {
                mObjects = new ArrayList<>();
            }

            int startPosition = mObjects.size() + 1;
            mObjects.addAll(listProduct);
            notifyItemRangeInserted(startPosition, listProduct.size());
        }
    }

    /**
     * Replaces all products, which also removes any null placeholder, and rebuilds the URLs.
     * notifyDataSetChanged redraws the header as well. A null list is ignored.
     */
    public void refresh(ArrayList<ProductDbModel> listProduct) {
        if(listProduct != null) {
            if (mObjects == null) {
                mObjects = new ArrayList<>();
            }
            mObjects.clear();
            mObjects.addAll(listProduct);
            parseImageUrl();
            notifyDataSetChanged();
        }
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        mOnProductItemClickListener = onProductItemClickListener;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * The index passed in is the product's position in mObjects, not its adapter position.
     */
    public interface OnProductItemClickListener {
        void onProductItemClick(ProductDbModel productDbModel, int position);
    }
}
