// Stand-in for yqritc's VerticalDividerItemDecoration: draws a divider line of a set size at the right of each item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void setBounds(Rect bounds, View child, RecyclerView.LayoutParams params) {
        int left = (int) (child.getRight() + params.rightMargin + child.getTranslationX());
        // The line spans the child plus its top and bottom margins. The library spans the
        // RecyclerView's height inside its top and bottom padding.
        bounds.set(left, (int) (child.getTop() - params.topMargin + child.getTranslationY()), left + size,
                (int) (child.getBottom() + params.bottomMargin + child.getTranslationY()));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
