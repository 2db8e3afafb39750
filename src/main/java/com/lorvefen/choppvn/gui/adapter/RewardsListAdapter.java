/*
 * Lists rewards as rows showing a badge, title, token count and progress bar, and opens the reward
 * info dialog on tap. The adapter works on the list object it was given, and updateData refills
 * that same object from SingleTon.rewardsList. Each bind derives the progress bar from the
 * reward's completion, action type and interval. It also shows the badge in full color when the
 * reward is complete and in greyscale otherwise.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.model.RewardModel;
import com.lorvefen.choppvn.model.toparsejson.RewardFields;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.RewardUtil;

import java.util.ArrayList;

/**
 * The RewardsListAdapter is an Adapter connected to a RecyclerView that
 * displays each reward of the given list; {@link #updateData()} reloads it from SingleTon.rewardsList.
 * Each item opens the reward info dialog (using its `onClick`)
 */
public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardItem> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so updateData's clear and refill are visible
     * to whoever passed it in.
     */
    private ArrayList<RewardModel> rewardsList;

    public RewardsListAdapter(Context context, ArrayList<RewardModel> rewardsList) {
        this.context = context;
        this.rewardsList = rewardsList;
    }

    @NonNull
    @Override
    public RewardItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item, parent, false);
        return new RewardItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardItem holder, int position) {
        holder.bind(rewardsList.get(position));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the field is never reassigned after construction.
        return rewardsList.size();
    }

    /**
     * Replaces the whole contents and redraws every row, since no per-item changes are tracked.
     */
    public void updateData() {
        rewardsList.clear();
        rewardsList.addAll(SingleTon.rewardsList);
        notifyDataSetChanged();
    }

    protected class RewardItem extends RecyclerView.ViewHolder {
        private ImageView rewardBadge;
        private TextView rewardName, rewardNumToken;
        private LinearLayout itemLayout;
        private ProgressBar progressBarRewardBadge, progressBarReward;


        public RewardItem(View itemView) {
            super(itemView);
            rewardBadge = itemView.findViewById(R.id.reward_badge);
            rewardName = itemView.findViewById(R.id.reward_name);
            progressBarRewardBadge = itemView.findViewById(R.id.reward_badge_progress_bar);
            progressBarReward = itemView.findViewById(R.id.reward_progress_bar);
            rewardNumToken = itemView.findViewById(R.id.reward_num_token);
            itemLayout = itemView.findViewById(R.id.reward_item_layout);
        }

        public void bind(RewardModel reward) {
            // Shows the token count after a multiplication sign; for example, a token value of 5
            // gives " × 5".
            rewardNumToken.setText(" \u00d7 " + reward.getFields().getToken());
            rewardName.setText(reward.getFields().getTitle());
            RewardFields fields = reward.getFields();
            // Completed rewards and daily rewards always show a full bar, set as 1 of 1.
            if (fields.isComplete() || reward.getFields().getActionType().equals(RewardUtil.REWARD_DAILY)) {
                rewardName.setText(fields.getTitle());
                progressBarReward.setMax(1);
                progressBarReward.setProgress(1);
            } else {
                // A one-time reward that is not complete shows an empty bar, 0 of 1.
                if (fields.getActionInterval() != null && fields.getActionInterval().equals("once")) {
                    progressBarReward.setMax(1);
                    progressBarReward.setProgress(0);
                } else {
                    // Repeating rewards show collected out of frequency; for example, frequency 5
                    // and collected 2 fill two fifths of the bar.
                    progressBarReward.setMax(fields.getActionFrequency());
                    progressBarReward.setProgress(fields.getCollected());
                }
            }
            // A new listener is set on each bind, so a recycled row opens the dialog for the
            // reward it currently shows.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RewardUtil.showRewardInfoDialog(context, reward, false);
                }
            });

            try {
                // An empty photo list throws here before any color filter is applied, and the
                // badge is then cleared.
                GlideImageLoader.loadImageHasProgressBar(context, rewardBadge, fields.getPhoto2x().get(0).getUrl(), progressBarRewardBadge);
                if (fields.isComplete()) {
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 1 keeps the badge's original colors for a completed reward, while
                    // saturation 0 in the else branch turns it grey. Because a filter is set on
                    // every bind, recycled rows never keep the previous row's tint.
                    matrix.setSaturation(1);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    rewardBadge.setColorFilter(filter);
                } else {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    rewardBadge.setColorFilter(filter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Clearing the filter as well means the blank badge keeps no tint from an earlier
                // bind.
                rewardBadge.setImageDrawable(null);
                rewardBadge.clearColorFilter();
            }
        }
    }
}
