/*
 * Lists search keywords as tappable rows and hands the tapped keyword to a listener. The adapter
 * keeps its own copy of the keywords, filled by the constructor and replaced by refresh.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterKeySearch extends RecyclerView.Adapter<AdapterKeySearch.ViewHolder> {
    private List<String> lstKeySearch = new ArrayList<>();
    private OnClickItem onClickItem;

    /**
     * A null list leaves the adapter empty.
     */
    public AdapterKeySearch(ArrayList<String> lstKeySearch) {
        if (lstKeySearch != null) {
            this.lstKeySearch.addAll(lstKeySearch);
        }
    }

    public void setOnItemClick(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }


    @Override
    public AdapterKeySearch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_key_search, parent, false);
        return new AdapterKeySearch.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterKeySearch.ViewHolder holder, int position) {
        if (lstKeySearch != null) {
            final String item = lstKeySearch.get(position).toString();
            holder.tvKeySearch.setText(item);

            // The listener is set anew on every bind and captures this row's keyword. A recycled
            // row therefore reports the keyword it now shows. With no listener set, taps do
            // nothing.
            holder.itemKeySearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItem != null) {
                        onClickItem.onKeySearchItemClick(item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return lstKeySearch == null || lstKeySearch.size() == 0 ? 0 : lstKeySearch.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_child)
        TextView tvKeySearch;

        @BindView(R.id.item_key_search)
        LinearLayout itemKeySearch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickItem {
        void onKeySearchItemClick(String keySearch);
    }

    /**
     * Replaces the contents in place with a copy of the given keywords, then redraws the whole
     * list. A null argument empties it. Because the items are copied, the caller may change or
     * reuse its own list afterwards.
     */
    public void refresh(List<String> mLstKeySearch) {
        if (this.lstKeySearch == null) {
            this.lstKeySearch = new ArrayList<>();
        } else {
            this.lstKeySearch.clear();
        }
        if (mLstKeySearch != null) {
            this.lstKeySearch.addAll(mLstKeySearch);
        }
        notifyDataSetChanged();
    }
}
