/*
 * Binds a list of group names to rows of the item_group_menu layout, writing each name into the
 * row's tv_group_name text view. A listener registered through setOnGroupItemClick receives each
 * tap, with the row's current adapter position and the name bound to that row.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActGroupMenuList;

import java.util.ArrayList;

/**
 * One row per group name. A tap reports the row's position and name.
 */
public class AdapterGroupMenu extends RecyclerView.Adapter<AdapterGroupMenu.GroupViewHolder> {

    /**
     * Kept by reference, not copied, so a caller that changes this list must notify the adapter
     * for the rows to match.
     */
    private ArrayList<String> groups;
    private OnGroupItemClick mOnGroupItemClick;

    /**
     * The activity argument is neither stored nor used.
     */
    public AdapterGroupMenu(ActGroupMenuList activity, ArrayList<String> groups) {
        this.groups = groups;
    }

    public void setOnGroupItemClick(OnGroupItemClick listener) {
        this.mOnGroupItemClick = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_group_menu, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final String groupName = groups.get(position);
        holder.nameTextView.setText(groupName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after binding still works.
                if (mOnGroupItemClick != null) {
                    // The position is looked up at tap time, so it follows rows that moved since
                    // binding. It is RecyclerView.NO_POSITION (-1) when the row is no longer in
                    // the adapter. The name is the one captured when the row was bound.
                    mOnGroupItemClick.onGroupItemClick(holder.getAdapterPosition(), groupName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public interface OnGroupItemClick {
        void onGroupItemClick(int position, String model);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTextView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_group_name);
        }
    }
}
