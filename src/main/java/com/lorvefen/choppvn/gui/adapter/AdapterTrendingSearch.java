/*
 * Shows trending search keywords as text rows and forwards the keyword of a tapped row to an
 * optional OnTrendingSearchItemClickListener. The adapter keeps its own list: the constructor
 * fills it, and refreshTrendingSearch replaces it and triggers a full rebind.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the trending search list
 */
public class AdapterTrendingSearch extends RecyclerView.Adapter<AdapterTrendingSearch.ViewHolder> {

    /**
     * Elements are copied into this list from the caller's lists, so later changes to those lists
     * do not affect the rows.
     */
    private List<String> lstTrendingSearch = new ArrayList<>();


    private OnTrendingSearchItemClickListener onTrendingSearchItemClickListener;

    public void setOnTrendingSearchItemClickListener(OnTrendingSearchItemClickListener onTrendingSearchItemClickListener) {
        this.onTrendingSearchItemClickListener = onTrendingSearchItemClickListener;
    }

    /**
     * A null argument makes addAll throw, so callers must pass a list.
     */
    public AdapterTrendingSearch(ArrayList<String> lstTrendingSearch) {
        this.lstTrendingSearch.addAll(lstTrendingSearch);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (lstTrendingSearch != null) {
            // The keyword is captured per bind, so a tap reports the text shown in that row; taps
            // while no listener is set are ignored.
            final String item = lstTrendingSearch.get(position).toString();
            holder.tvTrendingSearch.setText(item);
            holder.tvTrendingSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTrendingSearchItemClickListener != null)
                        onTrendingSearchItemClickListener.onTrendingSearchItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lstTrendingSearch == null || lstTrendingSearch.size() == 0 ? 0 : lstTrendingSearch.size();
    }

    /**
     * Replace the trending search items and refresh the list
     */
    public void refreshTrendingSearch(List<String> lstTrendingSearch) {
        // A null or empty list is ignored and the current keywords stay, so this method cannot
        // clear the list.
        if (lstTrendingSearch != null && lstTrendingSearch.size() != 0) {
            if (this.lstTrendingSearch != null) {
                this.lstTrendingSearch.clear();
                this.lstTrendingSearch.addAll(lstTrendingSearch);
                notifyDataSetChanged();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_trending_search)
        TextView tvTrendingSearch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTrendingSearchItemClickListener {
        void onTrendingSearchItemClick(String keyword);
    }

}
