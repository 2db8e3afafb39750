/*
 * Draws a progress bar as a row of equal-width segments: the first progress segments are yellow
 * and the rest grey. On every progress change, a Boolean list with one flag per segment is rebuilt
 * and the whole row is redrawn. Each segment's width is a share of a 153 dp total, converted to
 * pixels once in the constructor.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;

import java.util.ArrayList;

/**
 * This adapter shows token progress as a row of segments.
 */
public class TokenProgressAdapter extends RecyclerView.Adapter<TokenProgressAdapter.TokenProgressVH> {
    private Context context;
    private ArrayList<Boolean> progressArray;
    private int totalSegments;
    private int progress;
    private int maxWidth = 153; // maximum width of the progress bar, in dp.
    private float singleLineWidth;

    /**
     * segments must be above zero, because the width step divides by it.
     */
    public TokenProgressAdapter(Context context, int segments, int _progress) {
        this.context = context;
        totalSegments = segments;
        progress = _progress;
        updateArray();

        // This is integer division: 153 dp over 5 segments gives 30 dp, not 30.6, so the row can
        // come out slightly under 153 dp. The next step converts that to pixels, for example 90 px
        // at a display density of 3.
        singleLineWidth = maxWidth / totalSegments;
        singleLineWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                singleLineWidth,
                context.getResources().getDisplayMetrics()
        );
    }

    public void updateProgress(int _progress) {
        progress = _progress;
        updateArray();
    }

    private void updateArray() {
        // For example, 5 segments with progress 2 give true, true, false, false, false. Progress
        // at or above the segment count fills every segment, and zero or less fills none.
        progressArray = new ArrayList<>();
        for (int i = 0; i < totalSegments; i++) {
            boolean state = i < progress;
            progressArray.add(state);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TokenProgressVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.token_progress_part, parent, false);
        return new TokenProgressVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TokenProgressVH holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return progressArray == null ? 0 : progressArray.size();
    }

    protected class TokenProgressVH extends RecyclerView.ViewHolder {
        private View bar;

        public TokenProgressVH(View itemView) {
            super(itemView);
            bar = itemView.findViewById(R.id.bar);
        }

        public void bind(int position) {
            // The width is set on every bind so recycled segments keep the computed size.
            bar.getLayoutParams().width = (int) singleLineWidth;
            if (progressArray.get(position)) {
                bar.setBackgroundColor(context.getResources().getColor(R.color.progress_yellow));
            } else {
                bar.setBackgroundColor(context.getResources().getColor(R.color.progress_grey));
            }
        }
    }
}
