/*
 * Builds the outer store screen as a vertical list of store groups. The row at position 0 uses the
 * hot-store layout, a two-row grid that scrolls sideways and is filled by
 * AdapterCompanyListRecycle; every other row shows the group title above a nested vertical list
 * driven by AdapterGroupStoreItem. The adapter works on the caller's group list directly, and each
 * mutator calls notifyDataSetChanged, so every row is rebound and its nested adapter is created
 * again. DividerItemDecoration draws a drawable under each child of a nested list.
 */
package com.lorvefen.choppvn.gui.adapter.store;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.adapter.AdapterCompanyListRecycle;
import com.lorvefen.choppvn.gui.fragment.store.FragStoreList;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Timer;

public class AdapterGroupStoreList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Timer mSwipeTimer;
    private Context context;
    private FragStoreList fragment;
    private int mCurrentPage = 0;
    private int NUM_PAGES = 0;
    /**
     * Held by reference, so add, remove and clear also change the caller's list. getItemCount
     * tolerates null, but the mutators do not.
     */
    private ArrayList<CompanyGroupModel> groupStoreList ;
    private ArrayList<FeatureDbModel> mListFeatureAll = new ArrayList<>();
    private ArrayList<PhotoModel> mPhotoToShowing = new ArrayList<>();
    private ArrayList<FeatureDbModel> mListFeatureShowing = new ArrayList<>();


    public AdapterGroupStoreList(FragStoreList fragment, Context context, ArrayList<CompanyGroupModel> groupStoreList) {
        this.fragment = fragment;
        this.context = context;
        this.groupStoreList = groupStoreList;
        // The list must not be null here, since toString is called on it.
        Log.e("groupStoreList", groupStoreList.toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view;
        // View type 11 comes only from position 0 in getItemViewType; every other type gets the
        // standard group layout.
        if (viewType != 11) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_store, parent, false);
            return new GroupStoreListVH(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_store_hot, parent, false);
            return new GroupStoreHotVH(view);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != 11)
            ((GroupStoreListVH) holder).bind(groupStoreList.get(position), false);
        else
            ((GroupStoreHotVH) holder).bind(groupStoreList.get(position));

    }


    @Override
    public int getItemCount() {
        return groupStoreList == null ? 0 : groupStoreList.size();
    }

    /**
     * Each mutator refreshes the whole list instead of a single range.
     */
    public void add(CompanyGroupModel object) {
        groupStoreList.add(object);
        notifyDataSetChanged();
    }

    public void add(int index, CompanyGroupModel object) {
        groupStoreList.add(index, object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends CompanyGroupModel> collection) {
        if (collection != null) {
            groupStoreList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * The varargs are viewed as a list and go through the collection overload.
     */
    public void addAll(CompanyGroupModel... items) {
        addAll(Arrays.asList(items));
    }

    public void clear() {
        groupStoreList.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks from the end so removing an entry does not shift indices still to be checked. Every
     * group whose type equals the argument is removed, a null argument removes nothing, and a
     * refresh happens only if something was removed.
     */
    public void remove(String object) {
        boolean removed = false;
        for (int i = groupStoreList.size() - 1; i >= 0; i--) {
            if (object != null && object.equals(groupStoreList.get(i).getTypeStore())) {
                groupStoreList.remove(i);
                removed = true;
            }
        }
        if (removed)
            notifyDataSetChanged();
    }

    /**
     * Position 0 yields null; any other position indexes the list directly, so position 1 returns
     * element 1.
     */
    public CompanyGroupModel getItem(int position) {
        if (position == 0)
            return null;
        return groupStoreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gets id 0 because getItem returns null there; other ids come from the group's
        // hashCode.
        if (position == 0)
            return 0;
        return getItem(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row uses the hot-store layout (11); all others use 12.
        if (position == 0)
            return 11;
        return 12;
    }


//          ---- For Recycle View ----//
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private final int[] ATTRS = new int[]{android.R.attr.listDivider};

        private Drawable divider;

        /**
         * Default divider will be used
         */
        public DividerItemDecoration(Context context) {
            // Reads the theme's list divider drawable and releases the TypedArray right away.
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            divider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        /**
         * Custom divider will be used
         */
        public DividerItemDecoration(Context context, int resId) {
            divider = ContextCompat.getDrawable(context, resId);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider spans the parent's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Drawn just below each child's bottom margin and as tall as the drawable itself:
                // child bottom 200, margin 8 and a 2 px drawable give a divider from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    protected class GroupStoreListVH extends RecyclerView.ViewHolder {
        private RecyclerView storeList;
        private TextView tvGroupName;

        public GroupStoreListVH(View view) {
            super(view);
            storeList = (RecyclerView) view.findViewById(R.id.rv_store_list);
            tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
        }

        public void bind(CompanyGroupModel thisGroup, boolean withImage) {
            // A new nested adapter on every bind, whose constructor removes companies that are not
            // live from this group's list.
            AdapterGroupStoreItem adapterGroupStoreItem = new AdapterGroupStoreItem(fragment, context, thisGroup.getListCompany());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            storeList.setLayoutManager(linearLayoutManager);
            storeList.setAdapter(adapterGroupStoreItem);
            DividerItemDecoration itemDecorator = new DividerItemDecoration(context, R.drawable.divider_store_list);
            storeList.addItemDecoration(itemDecorator);

            tvGroupName.setText(thisGroup.getTypeStore());
        }

    }

    protected class GroupStoreHotVH extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerHotStore;
        private AdapterCompanyListRecycle mAdapterHotStore;
        private LinearLayout layoutHotStore;
        private TextView tvGroupName;

        public GroupStoreHotVH(View view) {
            super(view);
            mRecyclerHotStore = (RecyclerView) view.findViewById(R.id.rv_trending_products);
            layoutHotStore = (LinearLayout) view.findViewById(R.id.layout_trending_product);
            tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
            // Spacing decoration is added once here, when the holder is created, so rebinding does
            // not add it again.
            int spacing = (int) context.getResources().getDimension(R.dimen.company_list_divine_width);
            mRecyclerHotStore.addItemDecoration(new AdapterCompanyListRecycle.DecorationForHotStore(spacing, null));
        }


        public void bind(CompanyGroupModel thisGroup) {
            try {
                // A fresh adapter per bind with a fixed item width read from resources, marked as
                // serving the hot-stores section.
                mAdapterHotStore = new AdapterCompanyListRecycle(fragment.getActivity(), thisGroup.getListCompany(), fragment);
                mAdapterHotStore.setTypeSize(AdapterCompanyListRecycle.TypeSize.FIX_WIDTH);
                int fixWidth = context.getResources().getDimensionPixelSize(R.dimen.company_list_hot_store_width);
                mAdapterHotStore.setFixWidth(fixWidth);
                mAdapterHotStore.setCallFrom(AdapterCompanyListRecycle.CallFrom.HOT_STORES);
                mRecyclerHotStore.setAdapter(mAdapterHotStore);
                tvGroupName.setText(thisGroup.getTypeStore());
                // Two rows that scroll horizontally.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.HORIZONTAL);
                mRecyclerHotStore.setLayoutManager(staggeredGridLayoutManager);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Refreshes the adapter created by the last bind; before any bind that adapter is null and
         * the exception is only printed. The section is shown only when the group has at least one
         * company.
         */
        public void refreshHotCompanyList(CompanyGroupModel hotStoreList) {
            try {
                mAdapterHotStore.notifyDataSetChanged();
                if (hotStoreList != null && hotStoreList.getListCompany().size() > 0) {
                    layoutHotStore.setVisibility(View.VISIBLE);
                } else
                    layoutHotStore.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView header;

        public HeaderHolder(View view) {
            super(view);
            this.header = (TextView) view.findViewById(R.id.tv_group_store_title);
        }

        public void bind(CompanyGroupModel item) {
            // Inserts the group's store type into the formatted title resource.
            String itemString = String.format(context.getString(R.string.type_group_title_format), item.getTypeStore());
            header.setText(itemString);
        }
    }


}
