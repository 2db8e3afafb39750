package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * The live stores of every group in one list, each group under a sticky header with its store
 * type. Tapping a store returns it as the result of ActSelectStore.
 */
public class AdapterGroupStoreListSearch extends RecyclerView.Adapter<AdapterGroupStoreListSearch.StoreItemVH>
        implements StickyRecyclerHeadersAdapter<AdapterGroupStoreListSearch.GroupHeaderVH> {

    private ActSelectStore activity;
    private ArrayList<CompanyGroupModel> groupList;
    /**
     * One entry per row: the live company and the index of its group, which is the header id.
     */
    private ArrayList<CompanyDbModel> companies = new ArrayList<>();
    private ArrayList<Integer> groupIndexes = new ArrayList<>();

    /**
     * The groups are read, not changed, so non-live companies stay in the caller's lists.
     */
    public AdapterGroupStoreListSearch(ActSelectStore activity, ArrayList<CompanyGroupModel> groupList) {
        this.activity = activity;
        this.groupList = groupList != null ? groupList : new ArrayList<CompanyGroupModel>();
        for (int i = 0; i < this.groupList.size(); i++) {
            for (CompanyDbModel company : this.groupList.get(i).getListCompany()) {
                if (company.isLive()) {
                    companies.add(company);
                    groupIndexes.add(i);
                }
            }
        }
    }

    @Override
    public StoreItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_store_item, parent, false);
        return new StoreItemVH(view);
    }

    @Override
    public void onBindViewHolder(StoreItemVH holder, int position) {
        holder.bind(companies.get(position));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public long getHeaderId(int position) {
        return groupIndexes.get(position);
    }

    @Override
    public GroupHeaderVH onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_store_group, parent, false);
        return new GroupHeaderVH(view);
    }

    @Override
    public void onBindHeaderViewHolder(GroupHeaderVH holder, int position) {
        holder.title.setText(groupList.get(groupIndexes.get(position)).getTypeStore());
    }

    public static class GroupHeaderVH extends RecyclerView.ViewHolder {
        private TextView title;

        public GroupHeaderVH(View view) {
            super(view);
            title = view.findViewById(R.id.tv_search_group_title);
        }
    }

    public class StoreItemVH extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView storeName;
        private TextView tagline;
        private View layoutRoot;

        public StoreItemVH(View view) {
            super(view);
            image = view.findViewById(R.id.img_store);
            storeName = view.findViewById(R.id.tv_store_name);
            tagline = view.findViewById(R.id.tv_tagline);
            layoutRoot = view.findViewById(R.id.layout_search_store_item);
        }

        public void bind(final CompanyDbModel model) {
            storeName.setText(model.getName());
            tagline.setText(model.getTagline());
            layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreClicked(model);
                }
            });
            // The 3x photo on xxxhigh-density screens, the 2x photo otherwise.
            try {
                String url = activity.getResources().getDisplayMetrics().densityDpi != DisplayMetrics.DENSITY_XXXHIGH
                        ? ((PhotoModel) model.getPhoto2x().get(0)).getUrl()
                        : ((PhotoModel) model.getPhoto3x().get(0)).getUrl();
                GlideImageLoader.loadImage(activity, image, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the store's name and first store id with RESULT_OK, as a choice rather than a back
     * press, and closes the screen.
     */
    private void onStoreClicked(CompanyDbModel model) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_STORE_NAME", model.getName());
        intent.putExtra("EXTRA_STORE_ID", model.getFirstStoreId());
        intent.putExtra("EXTRA_IS_BACK_PRESSED", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
