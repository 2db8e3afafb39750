/*
 * Feeds a BaseAdapter list with product cells inflated from product_cell_grid, keeping a
 * ProductHolder in each view's tag. A parallel mImageUrls cache holds one URL per product.
 * parseImageUrl fills it from each product's first thumbnail, and getView tops it up from the
 * product's photos when a thumbnail is missing. updateItem, reloadWhenCartEdited,
 * reloadWhenOrderSuccess and clear change the shared list or its cart quantities, then call
 * notifyDataSetChanged, which also rebuilds the cache. Cell taps report the position to an
 * optional listener.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.holder.ProductHolder;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterProductList extends BaseAdapter {

    private OnProductItemClickListener mOnProductItemClickListener;

    private Context mContext;
    private LayoutInflater mLayoutInflater = null;

    private ArrayList<ProductDbModel> mObjects;
    /**
     * Kept parallel to mObjects by index: entry i is the URL for product i, or an empty string
     * when none was found.
     */
    private ArrayList<String> mImageUrls;

    public AdapterProductList(Context context, ArrayList<ProductDbModel> list) {
        mContext = context;
        mObjects = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the cache from scratch, one entry per product in list order. A product whose
     * thumbnail lookup fails or finds nothing gets an empty string, so the indexes stay aligned.
     * For example, three products where the second has no thumbnail give url0, an empty string,
     * url2.
     */
    private void parseImageUrl() {
        try {
            mImageUrls = new ArrayList<>();

            for (ProductDbModel p : mObjects) {
                try {
                    ArrayList<PhotoModel> thumbnails = MyImageUtils.getThumbnailFromProductObject(p);
                    if (thumbnails != null && thumbnails.size() > 0) {
                        String url = thumbnails.get(0).getUrl();

                        mImageUrls.add(url);
                    } else {
                        mImageUrls.add("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImageUrls.add("");
                }
            }
        } catch (Exception e) {
            // If mObjects is null, the loop throws and the cache stays an empty list.
            e.printStackTrace();
        }
    }

    public void setOnProductItemClickListener(OnProductItemClickListener listener) {
        mOnProductItemClickListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every data change, including those from this class's own mutators, passes through here,
        // so the URL cache is rebuilt to match the list.
        super.notifyDataSetChanged();

        parseImageUrl();
    }

    @Override
    public int getCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    public void updateItem(final int position, ProductDbModel model) {
        try {
            // Replaces the product in the shared list; an out-of-range position throws, is
            // printed, and nothing is refreshed.
            mObjects.set(position, model);

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ProductDbModel getItem(int position) {
        if (position < 0 || position >= mObjects.size()) {
            return null;
        }

        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getImageUrl(final int position) {
        String url = mImageUrls.get(position);

        return url;
    }

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        // Reparses when the cache holds fewer entries than there are products, for example after
        // items were added to the shared list, or when the cache has not been built yet.
        if (mImageUrls == null || mImageUrls.size() < mObjects.size()) {
            parseImageUrl();
        }

        ProductHolder holder;
        getImageUrl(position);
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.product_cell_grid, parent, false);
            holder = new ProductHolder(v);
            v.setTag(holder);
        } else {
            holder = (ProductHolder) v.getTag();
        }

        final ProductDbModel object = mObjects.get(position);
        // A null product returns the view untouched, so a recycled cell keeps its previous
        // content.
        if (object == null) {
            return v;
        }

        try {
            if (mImageUrls.size() < mObjects.size()) {
                parseImageUrl();
            }

            String url = mImageUrls.get(position);

            // A missing thumbnail falls back to the product's photos. A URL found there is stored,
            // so later calls for this position skip the lookup until the cache is rebuilt.
            if (TextUtils.isEmpty(url)) {
                try {
                    ArrayList<PhotoModel> list = MyImageUtils.getPhotoFromProductObject(mContext, object);
                    if (list != null && list.size() > 0) {
                        url = list.get(0).getUrl();

                        mImageUrls.set(position, url);
                    } else {
                        url = "";
                        mImageUrls.set(position, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Clears the image the recycled cell showed before starting this product's load.
            holder.imgProduct.setImageBitmap(null);
            GlideImageLoader.loadImage(mContext, holder.imgProduct, url);

            // The chosen URL is stored on the product before ProductHolder binds it.
            object.setQuickLink(url);
            holder.bind(object, mContext);

            try {
                // A new listener is set on each call, bound to this call's position.
                holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnProductItemClickListener != null) {
                            mOnProductItemClickListener.onProductItemClick(position);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * For each product whose id is a key of mapCart, copies the mapped quantity onto the product,
     * and products missing from the map keep their quantity. For example, a map holding p1 to 2.0
     * sets p1's quantity to 2.0 and leaves the rest. A null or empty map changes nothing and skips
     * the refresh.
     */
    public void reloadWhenCartEdited(HashMap<String, Double> mapCart) {
        try {
            if (mapCart != null && mapCart.size() > 0) {
                for (ProductDbModel p : mObjects) {
                    if (mapCart.containsKey(p.getProductId())) {
                        Double q = mapCart.get(p.getProductId());
                        if (q != null) {
                            p.setQuantityFromCart((double) q);
                        }
                    }
                }

                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadWhenOrderSuccess() {
        if (mObjects == null)
            return;
        for (ProductDbModel p : mObjects) {
            // Zeroes the cart quantity of every product, then refreshes once.
            p.setQuantityFromCart((double) 0);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        if (mObjects == null)
            return;
        // Empties the list the caller passed in, so the caller's own list is emptied too.
        mObjects.clear();
        notifyDataSetChanged();
    }

    public interface OnProductItemClickListener {
        void onProductItemClick(int position);
    }

    class ViewHolder {
        ViewGroup layoutRoot;
        ImageView imgProduct;
        TextView tvProductName;
        TextView tvProductUnit;
        TextView tvRetailPrice;
        TextView tvQuantity;
        TextView tvSoldOut;
        TextView tvPerDiscount;
        LinearLayout discount;
        MoneyLayout moneyLayout;
        TextView tvBrand;
    }
}
