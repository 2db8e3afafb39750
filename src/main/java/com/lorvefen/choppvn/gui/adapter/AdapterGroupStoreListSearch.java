package com.lorvefen.choppvn.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * The live stores of every group in one list, each group under a sticky header with its store
 * type. Tapping a store returns it as the result of ActSelectStore.
 */
public class AdapterGroupStoreListSearch extends AdapterSearchStoreGroup
        implements StickyRecyclerHeadersAdapter<AdapterGroupStoreListSearch.GroupHeaderVH> {

    private ArrayList<CompanyGroupModel> groupList;
    /**
     * The index of each row's group, which is its header id.
     */
    private ArrayList<Integer> groupIndexes = new ArrayList<>();

    public AdapterGroupStoreListSearch(ActSelectStore activity, ArrayList<CompanyGroupModel> groupList) {
        this(activity, groupList, new ArrayList<CompanyDbModel>());
    }

    /**
     * The groups are read, not changed, so non-live companies stay in the caller's lists; the rows
     * are filled after the base class holds them.
     */
    private AdapterGroupStoreListSearch(ActSelectStore activity, ArrayList<CompanyGroupModel> groupList,
                                        ArrayList<CompanyDbModel> rows) {
        super(activity, rows);
        this.groupList = groupList != null ? groupList : new ArrayList<CompanyGroupModel>();
        for (int i = 0; i < this.groupList.size(); i++) {
            for (CompanyDbModel company : this.groupList.get(i).getListCompany()) {
                if (company.isLive()) {
                    rows.add(company);
                    groupIndexes.add(i);
                }
            }
        }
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
}
