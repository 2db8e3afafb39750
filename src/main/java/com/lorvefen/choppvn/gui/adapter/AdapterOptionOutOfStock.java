/*
 * Lists out-of-stock options as text rows with a check icon, and marks the row at positionSelect
 * as checked. A tap on a row's root, text or icon records that position and refreshes the list. It
 * then sets the hosting activity's result to RESULT_OK with the position under POSITION_SELECTION
 * and finishes the activity, so a single choice goes back to whatever started the activity.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;

import java.util.ArrayList;

public class AdapterOptionOutOfStock extends RecyclerView.Adapter<AdapterOptionOutOfStock.RecyclerViewHolder> {
    private ArrayList<String> oosOptionModels;
    private Activity activity;
    /**
     * Index of the checked row; a value outside the list, such as -1, leaves every row unchecked.
     */
    private int positionSelect;

    public AdapterOptionOutOfStock(Activity activitys, int positionSelect, ArrayList<String> oosOptionModels) {
        this.oosOptionModels = oosOptionModels;
        this.activity = activitys;
        this.positionSelect = positionSelect;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_out_of_stock, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // Both branches set the icon, so a recycled holder does not keep the check state of its
        // previous row.
        if (this.positionSelect == position) {
            holder.ivOption.setImageResource(R.drawable.icon_check_on);
        } else {
            holder.ivOption.setImageResource(R.drawable.icon_check_off);
        }
        holder.tvContent.setText(this.oosOptionModels.get(position));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionSelect = position;
                notifyDataSetChanged();

                // The result is set before finish, so it is delivered when the activity closes.
                setResult(position);
                activity.finish();
            }
        };
        // The same listener goes on all three views, so a tap on the icon or the text acts like a
        // tap on the row.
        holder.itemRoot.setOnClickListener(onClickListener);
        holder.tvContent.setOnClickListener(onClickListener);
        holder.ivOption.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (this.oosOptionModels == null) {
            return 0;
        }
        return this.oosOptionModels.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setResult(int pos) {
        Intent intent = new Intent();
        intent.putExtra("POSITION_SELECTION", pos);
        this.activity.setResult(Activity.RESULT_OK, intent);
    }
}
