/*
 * Shows companies as image tiles in a RecyclerView, loading each company's first photo and opening
 * its store detail on tap. Two settings are read at different times: mCallFrom picks the card or
 * the plain item layout when holders are created, and mTypeSize decides whether the image is sized
 * once per holder to mFixWidth or resized on each bind according to isAQuarter. Call the setters
 * before the list is attached, because holders that were already built keep their size. Two span
 * lookups and an item decoration let a grid give quarter tiles one span and other tiles two.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;

import java.util.ArrayList;

public class AdapterCompanyListRecycle extends RecyclerView.Adapter<AdapterCompanyListRecycle.CompanyVH> {

    private Activity mActivity;
    private ArrayList<CompanyDbModel> mObjects;
    private Fragment fragment;
    public enum TypeSize {
        HORIZONTAL, VERTICAL, FIX_SIZE, FIX_WIDTH
    }

    public static enum CallFrom {
        NORMAL, HOT_STORES
    }

    private final int VIEW_TYPE_ONE = 0;
    private final int VIEW_TYPE_FOUR = 1;

    private RecyclerView mRecyclerView;

    private LayoutInflater mLayoutInflater = null;
    /**
     * Created lazily and shared by both span lookup getters below.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = null;
    /**
     * Only FIX_WIDTH changes behavior in this class; HORIZONTAL, VERTICAL and FIX_SIZE all resize
     * the image on each bind.
     */
    private TypeSize mTypeSize = TypeSize.VERTICAL;
    private int mFixHeight = 0;
    private int mFixWidth = 0;
    private CallFrom mCallFrom = CallFrom.NORMAL;
    // listener
    private OnCompanyClickListener mOnCompanyClickListener;

    /**
     * The inflater is built once from the activity and reused for every holder; the fragment is
     * used later to find the parent store tab when a tile is clicked.
     */
    public AdapterCompanyListRecycle(Activity mActivity, ArrayList<CompanyDbModel> mObjects, Fragment fragment) {
        this.mActivity = mActivity;
        this.mObjects = mObjects;
        this.mLayoutInflater = LayoutInflater.from(mActivity);
        this.fragment = fragment;
    }

    public void setTypeSize(TypeSize typeSize) {
        mTypeSize = typeSize;
    }

    public void setFixWidth(int width) {
        mFixWidth = width;
    }

    public void setCallFrom(CallFrom callFrom) {
        mCallFrom = callFrom;
    }

    public void setFixHeight(int height) {
        mFixHeight = height;
    }

    @Override
    public void onBindViewHolder(final CompanyVH holder, int position) {
        final CompanyDbModel item = mObjects.get(position);
        if (item != null) {

            // resize imageview
            if (mTypeSize != TypeSize.FIX_WIDTH) {
                // Tiles not in FIX_WIDTH mode are resized on every bind because a recycled holder
                // may last have shown a company of the other size; e.g. a priority-0 company gets
                // the quarter size and a live company with priority 2 gets the full size.
                if (isAQuarter(item)) {
                    MyImageUtils.resizeCompanyImageViewAQuarter(mActivity, holder.imgCompanyTheme);
                } else {
                    MyImageUtils.resizeCompanyImageView(mActivity, holder.imgCompanyTheme);
                }
            }
            ArrayList<PhotoModel> photoModels = MyImageUtils.getPhotoFromCompanyObject(item);
            // Cleared first so a recycled holder never shows the previous company's photo; with no
            // photos the image stays empty.
            holder.imgCompanyTheme.setImageBitmap(null);
            if (photoModels != null && photoModels.size() > 0) {
                // Only the first photo is shown, and the holder's progress bar is passed to the
                // loader along with it.
                String url = photoModels.get(0).getUrl();
                holder.imgCompanyTheme.setImageBitmap(null);
                if (mCallFrom == CallFrom.NORMAL) {
                    GlideImageLoader.loadImageHasProgressBar(mActivity, holder.imgCompanyTheme, url, holder.progressBar);
                } else if (mCallFrom == CallFrom.HOT_STORES) {
                    GlideImageLoader.loadImageHasProgressBar(mActivity, holder.imgCompanyTheme, url, holder.progressBar);
                }
            }
            // The listener captures this bind's item, so each bind replaces it and a recycled
            // holder opens the company it now shows.
            holder.imgCompanyTheme.setClickable(true);
            holder.imgCompanyTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStoreClickListener(item);
                }
            });
        }
    }

    @Override
    public CompanyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // HOT_STORES gets the card layout and every other mode gets the plain one; viewType is not
        // consulted, so all rows share one layout.
        if (mCallFrom == CallFrom.HOT_STORES) {
            View view = mLayoutInflater.inflate(R.layout.item_company_card_view, parent, false);
            return new CompanyCardViewVH(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_company, parent, false);
            return new CompanyOneVH(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mObjects == null ? 0 : mObjects.size();
    }

    /**
     * Both item layouts must contain img_company_theme and progress_bar, because onBindViewHolder
     * uses them.
     */
    class CompanyVH extends RecyclerView.ViewHolder {

        ImageView imgCompanyTheme;
        ProgressBar progressBar;

        public CompanyVH(View itemView) {
            super(itemView);
            imgCompanyTheme = (ImageView) itemView.findViewById(R.id.img_company_theme);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }

    }

    class CompanyOneVH extends CompanyVH {

        ViewGroup layoutRoot;

        public CompanyOneVH(View itemView) {
            super(itemView);
            layoutRoot = (ViewGroup) itemView.findViewById(R.id.layout_root);
            // In FIX_WIDTH mode the image is sized once here to mFixWidth and the root wraps it,
            // which is why onBindViewHolder skips resizing in that mode.
            if (mTypeSize == TypeSize.FIX_WIDTH) {
                MyImageUtils.resizeCompanyImageView(mActivity, imgCompanyTheme, mFixWidth);
                layoutRoot.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutRoot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    class CompanyCardViewVH extends CompanyVH {

        ViewGroup layoutRoot;

        public CompanyCardViewVH(View itemView) {
            super(itemView);
            layoutRoot = (ViewGroup) itemView.findViewById(R.id.layout_root);
            // Same fixed-width sizing as CompanyOneVH, applied to the card layout.
            if (mTypeSize == TypeSize.FIX_WIDTH) {
                MyImageUtils.resizeCompanyImageView(mActivity, imgCompanyTheme, mFixWidth);
                layoutRoot.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutRoot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * Spaces hot-store tiles: every tile gets left and bottom space and no top space, and only the
     * last tile also gets right space.
     */
    public static class DecorationForHotStore extends RecyclerView.ItemDecoration {

        private int space;
        private Drawable mDivider;

        public DecorationForHotStore(int space, Drawable divider) {
            this.space = space;
            this.mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // If the adapter is missing or the lookup fails, the error is printed and outRect
            // keeps whatever offsets it already had.
            try {
                // Made 1-based so it can be compared with the item count; e.g. with 3 items the
                // positions 0, 1 and 2 become 1, 2 and 3, and only the third matches.
                int childPos = parent.getChildLayoutPosition(view) + 1;
                // check is the last column of multi-grid
                if (childPos == parent.getAdapter().getItemCount() || childPos - 1 == parent.getAdapter().getItemCount()) {
                    outRect.right = space;
                } else {
                    outRect.right = 0;
                }
                outRect.left = space;
                outRect.bottom = space;
                outRect.top = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // static method
    public static boolean isAQuarter(CompanyDbModel object) {
        // True, meaning a quarter tile, unless the company has priority above 0 and is live; e.g.
        // priority 3 but not live gives true. A null company or an exception gives false, which is
        // the full size.
        boolean isColHalf = false;
        try {
            if (object != null) {
                if (object.getPriority() > 0 && object.isLive()) {
                    isColHalf = false;
                } else {
                    isColHalf = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isColHalf;
    }

    public interface OnCompanyClickListener {

        void onCompanyClicked(int position, CompanyDbModel companyDbModel);
    }

    public void setOnCompanyClickListener(OnCompanyClickListener onCompanyClickListener) {
        this.mOnCompanyClickListener = onCompanyClickListener;
    }

    /**
     * Quarter companies take 1 span and others take 2; a null entry or an index outside the list
     * falls back to 2. The lookup is cached in mSpanSizeLookup, which getHotCompanySpanSizeLookup
     * also uses, so whichever getter runs first fixes the lookup that both return.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        if (mSpanSizeLookup == null) {
            mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        CompanyDbModel object = mObjects.get(position);
                        if (object != null) {
                            return isAQuarter(object) ? 1 : 2;
                        }
                    } catch (Exception ignored) {
                    }

                    return 2;
                }
            };
        }
        return mSpanSizeLookup;
    }

    public GridLayoutManager.SpanSizeLookup getHotCompanySpanSizeLookup() {
        if (mSpanSizeLookup == null) {
            mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    try {
                        // Spans depend only on the list size: one company fills 2 spans, any
                        // larger list gives each company 1, and an empty list gives 0. A null list
                        // ends in the catch and returns 2.
                        if (mObjects.size() == 1) {
                            return 2;
                        } else {
                            switch (mObjects.size()) {
                                case 0:
                                    return 0;
                                default:
                                    return 1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 2;
                }
            };
        }
        return mSpanSizeLookup;
    }

    /**
     * Opens the store detail through the parent of the host fragment, passing the company's own
     * index, two empty strings and false. If that parent is not a FragTabStores nothing happens; a
     * null fragment or company is caught and printed.
     */
    private void setStoreClickListener(CompanyDbModel companyDbModel) {
        try {
            Fragment tabStoreFrag = this.fragment.getParentFragment();
            if (tabStoreFrag != null && tabStoreFrag instanceof FragTabStores) {
                ((FragTabStores) tabStoreFrag).openStoreDetail(companyDbModel.getIndexInList(), companyDbModel, "", "", false);
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
    }
}
