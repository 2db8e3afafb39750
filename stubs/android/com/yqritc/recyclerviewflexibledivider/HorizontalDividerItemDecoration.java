// Stand-in for yqritc's HorizontalDividerItemDecoration: draws a divider line of a set size below each item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void setBounds(Rect bounds, View child, RecyclerView.LayoutParams params) {
        int top = (int) (child.getBottom() + params.bottomMargin + child.getTranslationY());
        // The line spans the child plus its side margins. The library spans the RecyclerView's
        // width inside its left and right padding.
        bounds.set((int) (child.getLeft() - params.leftMargin + child.getTranslationX()), top,
                (int) (child.getRight() + params.rightMargin + child.getTranslationX()), top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
