/*
 * Renders a list of explore groups, choosing each row's layout from the group's type string and
 * handing that group's data to the layout's setup method. getItemViewType maps the type to a
 * number, onCreateViewHolder builds the matching holder from a binding or an inflated view, and
 * onBindViewHolder casts the holder back using that same number. The product rows share one pool
 * of recycled views across their inner lists. setList and addList change the data and then redraw
 * every row.
 */
package com.lorvefen.choppvn.gui.adapter.in_store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.databinding.LayoutCollectionExploreBinding;
import com.lorvefen.choppvn.databinding.LayoutGridExploreBinding;
import com.lorvefen.choppvn.databinding.LayoutProductExploreBinding;
import com.lorvefen.choppvn.databinding.LayoutRecipeExploreBinding;
import com.lorvefen.choppvn.databinding.LayoutSlideExploreBinding;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesList;
import com.lorvefen.choppvn.gui.customview.layout.LayoutCollectionExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutFeatureStoreExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutGridExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductSlideExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductTrending;
import com.lorvefen.choppvn.gui.customview.layout.LayoutRecipeExplore;
import com.lorvefen.choppvn.gui.customview.layout.LayoutSlideExplore;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AdapterProductGroupListV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Fragment mFragment;
    private List<GroupExploreModel> mList;
    private ActMain mActMain;
    public ArrayList<PhotoModel> mPhotoToShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureAll = new ArrayList<>();
    private ViewPager mViewPagerFeature;
    /**
     * Set to true and never changed in this class, so every row is set up with its header shown.
     */
    private boolean isShowHeader = true;
    private Timer mSwipeTimer;
    private int mCurrentPage = 0;
    private int NUM_PAGES = 0;
    private CirclePageIndicator mIndicator;
    /**
     * One pool shared by the inner product RecyclerViews of types 1 and 2, so product item views
     * that scroll out of one row can be reused in another.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public AdapterProductGroupListV2(ActMain mActMain, Fragment fragment, List<GroupExploreModel> mList) {
        // Calls size() on mList, so the constructor needs a non-null list even though getItemCount
        // tolerates null.
        AppLogger.v("AdapterProductGroup, group list " + mList.size() + " " + mList);
        this.mFragment = fragment;
        this.mList = mList;
        this.mActMain = mActMain;
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These numbers must agree with getItemViewType and onBindViewHolder. For example, a group
        // of type grid gets 6, which builds LayoutGridExplore here and is cast back to that class
        // in onBindViewHolder.
        switch (viewType) {
            case 1: {
                LayoutProductExploreBinding binding = LayoutProductExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutProductTrending(binding);
            }
            case 2: {
                LayoutProductExploreBinding binding = LayoutProductExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutProductExplore(binding);
            }
            case 3: {
                LayoutCollectionExploreBinding binding = LayoutCollectionExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutCollectionExplore(binding);
            }
            case 4: {
                LayoutSlideExploreBinding binding = LayoutSlideExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The slide and grid layouts receive the in-store origin string that the other
                // in-store adapter also uses.
                return new LayoutSlideExplore(binding, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE");
            }
            case 5: {
                LayoutSlideExploreBinding binding = LayoutSlideExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutProductSlideExplore(binding);
            }
            case 6: {
                LayoutGridExploreBinding binding = LayoutGridExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutGridExplore(binding, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE");
            }
            case 7: {
                LayoutRecipeExploreBinding binding = LayoutRecipeExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LayoutRecipeExplore(binding);
            }
            case 8: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feature_explore, parent, false);

                return new LayoutFeatureStoreExplore(view, mActMain);
            }
            // An unknown type gets 0 from the base getItemViewType and lands here with a category
            // holder. onBindViewHolder has no case for 0, so that row is left unbound.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);

                return new AdapterCategoriesList.CategoryViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupExploreModel groupExploreModel = mList.get(position);
        // Switching on the holder's own view type keeps each cast in step with the holder built in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 1: {
                LayoutProductTrending layout = (LayoutProductTrending) holder;
                layout.setup(groupExploreModel.productDbModels, groupExploreModel.name, groupExploreModel.idGroupExplore, groupExploreModel.description, isShowHeader);

                // Attaches the shared pool to the inner product list.
                layout.binding.rvProduct.setRecycledViewPool(mRecycledViewPool);

                break;
            }
            case 2: {
                LayoutProductExplore layout = (LayoutProductExplore) holder;
                layout.setup(groupExploreModel.productDbModels, groupExploreModel.name, groupExploreModel.description, groupExploreModel.idGroupExplore, isShowHeader);

                layout.getBinding().rvProduct.setRecycledViewPool(mRecycledViewPool);
                break;
            }
            case 3: {
                ((LayoutCollectionExplore) holder).setup(mActMain, mList.get(position).collectionModels, groupExploreModel.name, groupExploreModel.description, groupExploreModel.idGroupExplore, isShowHeader);

                break;
            }
            case 4: {
                // The number of items per row comes from the shared SingleTon value, which is read
                // again at every bind.
                int maxProductPerRow = SingleTon.maxSlidePerRow;
                ((LayoutSlideExplore) holder).setup(mActMain, groupExploreModel, maxProductPerRow, isShowHeader, false, null);

                break;
            }
            case 5: {
                ((LayoutProductSlideExplore) holder).setup(mActMain, groupExploreModel.productDbModels, groupExploreModel.name, groupExploreModel.description, groupExploreModel.idGroupExplore, isShowHeader);
                break;
            }
            case 6: {
                int maxProductPerRow = SingleTon.maxSlidePerRow;
                ((LayoutGridExplore) holder).setup(mActMain, groupExploreModel.featuredSlides, groupExploreModel.name, groupExploreModel.description, groupExploreModel.idGroupExplore, maxProductPerRow, isShowHeader, false);
                break;
            }
            case 7: {
                ((LayoutRecipeExplore) holder).setup(mActMain, groupExploreModel.recipes, groupExploreModel.name, groupExploreModel.description, groupExploreModel.idGroupExplore, isShowHeader);
                break;
            }
            case 8: {

                ((LayoutFeatureStoreExplore) holder).setup(mActMain);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        GroupExploreModel groupExploreModel = mList.get(position);
        // The group type must not be null, because a switch on a String calls hashCode on it.
        switch (groupExploreModel.type) {
            case "slide": {
                return 4;
            }
            case "productSlide": {
                return 5;
            }
            case "grid": {
                return 6;
            }
            case "collection": {
                return 3;
            }
            case "product": {
                return 2;
            }
            case "recipe": {
                return 7;
            }
            case "slideShow": {
                return 8;
            }
            default: {
                return super.getItemViewType(position);
            }
        }
    }

    public void setList(List<GroupExploreModel> list) {
        // Replaces the held reference, so later addList calls append into this list object.
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<GroupExploreModel> list) {
        // Appends into the held list object itself, which is the same list the caller passed in,
        // so the caller's list grows too.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
