/*
 * Shows a fixed number of identical token images, all in full color when the reward is complete
 * and all grayscale otherwise. count and the complete flag are set once in the constructor.
 * ItemDecorator adds spacing between the tokens.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;

public class AdapterRewardTokens extends RecyclerView.Adapter<AdapterRewardTokens.TokensVH> {

    private int count;
    private boolean complete;
    private Context context;

    public AdapterRewardTokens(Context context, int count, boolean complete) {
        this.context = context;
        this.count = count;
        this.complete = complete;
    }

    @Override
    public TokensVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_token, parent, false);
        return new TokensVH(view);
    }

    @Override
    public void onBindViewHolder(TokensVH holder, int position) {
        // Every position binds the same state, so the position only decides how many tokens
        // appear.
        holder.bind(complete);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    protected class TokensVH extends RecyclerView.ViewHolder {
        private ImageView ivToken;

        public TokensVH(View itemView) {
            super(itemView);
            ivToken = itemView.findViewById(R.id.token_image);
        }

        public void bind(boolean complete) {
            // A new filter is built on each bind, so a recycled holder always takes the current
            // flag. Saturation 1 leaves colors unchanged and 0 removes all color.
            ColorMatrix matrix = new ColorMatrix();
            if (complete) {
                matrix.setSaturation(1f);
            } else {
                matrix.setSaturation(0f);
            }
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ivToken.setColorFilter(filter);
        }
    }

    public static class ItemDecorator extends RecyclerView.ItemDecoration {
        private final int mSpace;

        public ItemDecorator(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first item gets no offset and each later one gets mSpace on its right, so three
            // tokens get offsets 0, mSpace, mSpace. A view with no adapter position returns -1 and
            // also gets none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.right = mSpace;
            }
        }
    }
}
