/*
 * Shows search results as expandable groups, each SearchResults being a parent whose children may
 * be product strings, categories or companies. Children are routed by runtime type to one of three
 * listeners. A String sends its text to the product listener, a category sends its alias to the
 * category listener, and a company sends its alias to the store listener. Groups with no children
 * hide their title row. refresh replaces the groups in the list held here and asks the base
 * adapter to rebuild.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.SearchResults;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchFrag extends ExpandableRecyclerAdapter<SearchResults, Object, ParentViewHolder, ChildViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the same list given to the base adapter's constructor. refresh edits it in place
     * rather than swapping in a new one.
     */
    private List<SearchResults> groupList;

    private OnClickItem onProductClick;
    private OnClickItem onCategoryClick;
    private OnClickItem onStoreClick;

    public interface OnClickItem {
        /**
         * value is the product text, or the alias of the tapped category or company.
         */
        public void onKeySearchItemClick(String value);
    }

    public AdapterSearchFrag(Context context, List<SearchResults> groupParentItemList) {
        super(groupParentItemList);
        this.context = context;
        inflater = LayoutInflater.from(context);
        groupList = groupParentItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only delegates to the base adapter, which chooses parent or child holder creation by
        // view type.
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        View group = inflater.inflate(R.layout.group_key_search, viewGroup, false);
        return new SearchResultGroupVH(group);
    }

    @Override
    public SearchResultChildVH onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_key_search, viewGroup, false);
        return new SearchResultChildVH(view);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int parentPosition, SearchResults searchResults) {
        // The cast holds because onCreateParentViewHolder only creates SearchResultGroupVH. The
        // child cast below relies on onCreateChildViewHolder in the same way.
        SearchResultGroupVH groupItemVH = (SearchResultGroupVH) parentViewHolder;
        groupItemVH.bind(searchResults);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int parentPosition, int childPosition, Object o) {
        SearchResultChildVH childVH = (SearchResultChildVH) childViewHolder;
        childVH.bind(o, parentPosition);
    }

    public void setOnProductClick(OnClickItem onProductClick) {
        this.onProductClick = onProductClick;
    }

    public void setOnCategoryClick(OnClickItem onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
    }

    public void setOnStoreClick(OnClickItem onStoreClick){
        this.onStoreClick = onStoreClick;
    }

    public void refresh(List<SearchResults> list) {
        if (groupList == null) {
            groupList = new ArrayList<>();
        } else {
            groupList.clear();
        }
        // A null list leaves no groups. Passing false does not keep which groups were expanded.
        if (list != null) {
            groupList.addAll(list);
        }
        notifyParentDataSetChanged(false);
    }

    private class SearchResultGroupVH extends ParentViewHolder {
        private LinearLayout llGroupTitle;
        private TextView tvGroupTitle;

        private SearchResultGroupVH(View itemView) {
            super(itemView);
        }

        private void bind(SearchResults results) {
            // The title is set only for groups with children. An empty group hides its title.
            llGroupTitle = itemView.findViewById(R.id.layout_search_group_title);
            if (results.getChildList().size() > 0) {
                llGroupTitle.setVisibility(View.VISIBLE);
                tvGroupTitle = itemView.findViewById(R.id.tv_search_group_title);
                tvGroupTitle.setText(results.getGroupTitle());
            } else {
                llGroupTitle.setVisibility(View.GONE);
            }
        }
    }

    private class SearchResultChildVH extends ChildViewHolder {
        private TextView tvChild;
        private LinearLayout llItem;

        private SearchResultChildVH(View itemView) {
            super(itemView);
        }

        private void bind(Object child, int parentPosition) {
            // Both views are looked up on every bind instead of once in the constructor.
            tvChild = itemView.findViewById(R.id.tv_search_child);
            llItem = itemView.findViewById(R.id.item_key_search);
            int childType;
            // For example, a String child gives type 2, a CategoryDbModel gives 1 and a
            // CompanyDbModel gives 0.
            if (child instanceof String) {
                childType = 2;
            } else if (child instanceof CategoryDbModel) {
                childType = 1;
            } else if (child instanceof CompanyDbModel) {
                childType = 0;
            } else {
                // Any other type also maps to 0, whose cast needs a CompanyDbModel, so children
                // must be one of the three types above.
                childType = 0;
            }

            switch (childType) {
                case 0:
                    CompanyDbModel companyDbModel = (CompanyDbModel) child;
                    tvChild.setText(companyDbModel.getName());
                    // Each bind replaces the row's listener. The null check lets a row be tapped
                    // before a store listener is registered, and nothing happens then.
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onStoreClick != null) {
                                onStoreClick.onKeySearchItemClick(companyDbModel.getAlias());
                            }
                        }
                    });
                    break;
                case 1:
                    // Declared final so the click listener can use it; the company case relies on
                    // its variable being effectively final instead.
                    final CategoryDbModel categoryDbModel = (CategoryDbModel) child;
                    tvChild.setText(categoryDbModel.getName());
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCategoryClick != null) {
                                onCategoryClick.onKeySearchItemClick(categoryDbModel.getAlias());
                            }
                        }
                    });
                    break;
                case 2:
                    // The product listener receives the shown text itself, not an alias.
                    final String text = (String) child;
                    tvChild.setText(text);
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onProductClick != null) {
                                onProductClick.onKeySearchItemClick(text);
                            }
                        }
                    });
                    break;
            }
        }

    }
}
