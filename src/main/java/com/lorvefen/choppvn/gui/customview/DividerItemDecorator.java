/*
 * RecyclerView decoration that draws the divider_segment drawable as a horizontal line below each
 * attached child. Each line spans the list's width inside its padding.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerItemDecorator(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.divider_segment);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Left and right come from the RecyclerView itself, so every divider has the same
        // horizontal extent whatever the child margins are.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Covers only children currently attached, including the last one, so a divider is also
        // drawn after the final visible item.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the child's bottom margin and is as tall as the drawable's intrinsic
            // height. onDrawOver paints it on top of item content.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
