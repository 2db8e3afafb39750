// Stand-in for yqritc's FlexibleDividerDecoration: the common part of the horizontal and vertical dividers, which
// draw a line of a set size after each item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final Drawable drawable;
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        drawable = builder.drawable;
        size = builder.size >= 0 ? builder.size : 2;
        paint = new Paint();
        paint.setColor(builder.color);
    }

    /** Sets outRect to the space the divider takes after an item. */
    protected abstract void setOffset(Rect outRect);

    /** Sets bounds to where the divider after the child is drawn. */
    protected abstract void setBounds(Rect bounds, View child, RecyclerView.LayoutParams params);

    private static boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            setOffset(outRect);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            setBounds(bounds, child, (RecyclerView.LayoutParams) child.getLayoutParams());
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        private final Context context;
        /**
         * When no colour or drawable is given, this grey is painted. The library instead falls
         * back to the theme's listDivider drawable.
         */
        private int color = 0xFFCCCCCC;
        private Drawable drawable;
        private int size = -1;

        protected Builder(Context context) {
            this.context = context;
        }

        public T colorResId(@ColorRes int colorId) {
            color = ContextCompat.getColor(context, colorId);
            drawable = null;
            return (T) this;
        }

        /**
         * A drawable set after colorResId wins here, because only colorResId clears the other. In
         * the library, a colour takes priority over a drawable whatever the call order.
         */
        public T drawable(@DrawableRes int drawableId) {
            drawable = ContextCompat.getDrawable(context, drawableId);
            return (T) this;
        }

        /** Divider thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }
    }
}
