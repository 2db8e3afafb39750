package com.lorvefen.choppvn.gui.adapter.explore;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical LinearLayoutManager that pins the header row (StickyHeaders.isStickyHeader) of the
 * section being read to the top of the list. The pinned copy is a real child laid out over the
 * rows, so it can be tapped; the next header pushes it up and out. An adapter that also
 * implements StickyHeaders.ViewSetup is told when a view becomes and stops being the pinned copy.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders>
        extends LinearLayoutManager {

    private T mAdapter;
    /**
     * Adapter positions of the header rows, in ascending order.
     */
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private View mStickyHeader;
    private int mStickyHeaderPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.AdapterDataObserver mHeaderObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            findHeaderPositions();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            findHeaderPositions();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            findHeaderPositions();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            findHeaderPositions();
        }
    };

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    @SuppressWarnings("unchecked")
    private void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mStickyHeader != null) {
            // The list has already taken back the old adapter's views; just let go of the pinned one.
            if (mAdapter instanceof StickyHeaders.ViewSetup) {
                ((StickyHeaders.ViewSetup) mAdapter).teardownStickyHeaderView(mStickyHeader);
            }
            mStickyHeader = null;
            mStickyHeaderPosition = RecyclerView.NO_POSITION;
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mHeaderObserver);
        }
        if (adapter instanceof StickyHeaders) {
            mAdapter = (T) adapter;
            mAdapter.registerAdapterDataObserver(mHeaderObserver);
        } else {
            mAdapter = null;
        }
        findHeaderPositions();
    }

    private void findHeaderPositions() {
        mHeaderPositions.clear();
        if (mAdapter != null) {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (mAdapter.isStickyHeader(i)) {
                    mHeaderPositions.add(i);
                }
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pinned copy is rebuilt after every layout, as the data under it may have changed.
        removeStickyHeader(recycler);
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) {
            updateStickyHeader(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachStickyHeader();
        updateStickyHeader(recycler);
        return scrolled;
    }

    // The pinned copy is left out of what the base class reads from the children.

    @Override
    public int findFirstVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findFirstVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findFirstCompletelyVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public int findLastVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findLastVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findLastCompletelyVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        detachStickyHeader();
        int offset = super.computeVerticalScrollOffset(state);
        attachStickyHeader();
        return offset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        detachStickyHeader();
        int extent = super.computeVerticalScrollExtent(state);
        attachStickyHeader();
        return extent;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        detachStickyHeader();
        int range = super.computeVerticalScrollRange(state);
        attachStickyHeader();
        return range;
    }

    private void detachStickyHeader() {
        if (mStickyHeader != null) {
            detachView(mStickyHeader);
        }
    }

    private void attachStickyHeader() {
        if (mStickyHeader != null) {
            // Attached last, so it is drawn over the rows and gets touches first.
            attachView(mStickyHeader);
        }
    }

    /**
     * Pins the last header at or above the first visible row once that header's own row has
     * reached the top, and pushes it up when the next header row comes close.
     */
    private void updateStickyHeader(RecyclerView.Recycler recycler) {
        int headerPosition = RecyclerView.NO_POSITION;
        View firstRow = null;
        int firstRowPosition = RecyclerView.NO_POSITION;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != mStickyHeader && getDecoratedBottom(child) > getPaddingTop()) {
                firstRow = child;
                firstRowPosition = getPosition(child);
                break;
            }
        }
        int headerIndex = -1;
        if (firstRow != null) {
            for (int i = 0; i < mHeaderPositions.size() && mHeaderPositions.get(i) <= firstRowPosition; i++) {
                headerIndex = i;
            }
        }
        if (headerIndex >= 0) {
            headerPosition = mHeaderPositions.get(headerIndex);
            if (headerPosition == firstRowPosition && getDecoratedTop(firstRow) >= getPaddingTop()) {
                // The header row itself is fully in place: nothing to pin.
                headerPosition = RecyclerView.NO_POSITION;
            }
        }

        if (headerPosition == RecyclerView.NO_POSITION) {
            removeStickyHeader(recycler);
            return;
        }
        if (mStickyHeader != null && mStickyHeaderPosition != headerPosition) {
            removeStickyHeader(recycler);
        }
        if (mStickyHeader == null) {
            mStickyHeader = recycler.getViewForPosition(headerPosition);
            mStickyHeaderPosition = headerPosition;
            addView(mStickyHeader);
            measureChildWithMargins(mStickyHeader, 0, 0);
            if (mAdapter instanceof StickyHeaders.ViewSetup) {
                ((StickyHeaders.ViewSetup) mAdapter).setupStickyHeaderView(mStickyHeader);
            }
        }

        int height = getDecoratedMeasuredHeight(mStickyHeader);
        int top = getPaddingTop();
        if (headerIndex + 1 < mHeaderPositions.size()) {
            View nextHeader = findRow(mHeaderPositions.get(headerIndex + 1));
            if (nextHeader != null) {
                top = Math.min(top, getDecoratedTop(nextHeader) - height);
            }
        }
        int left = getPaddingLeft();
        layoutDecoratedWithMargins(mStickyHeader, left, top,
                left + getDecoratedMeasuredWidth(mStickyHeader), top + height);
    }

    private View findRow(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStickyHeader && getPosition(child) == position) {
                return child;
            }
        }
        return null;
    }

    private void removeStickyHeader(RecyclerView.Recycler recycler) {
        if (mStickyHeader == null) {
            return;
        }
        View header = mStickyHeader;
        mStickyHeader = null;
        mStickyHeaderPosition = RecyclerView.NO_POSITION;
        if (mAdapter instanceof StickyHeaders.ViewSetup) {
            ((StickyHeaders.ViewSetup) mAdapter).teardownStickyHeaderView(header);
        }
        removeAndRecycleView(header, recycler);
    }
}
