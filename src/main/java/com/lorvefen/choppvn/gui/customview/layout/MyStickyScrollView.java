package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll view that keeps a child tagged android:tag="sticky" stuck to its top once the child has
 * scrolled up to it. The next sticky child pushes the stuck one out. Touches on the stuck copy go
 * to the real child, so it stays usable. A NestedScrollView, so the lists inside it are measured
 * at their full height and lay out all their rows.
 */
public class MyStickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> mStickyViews = new ArrayList<>();
    private View mCurrentSticky;
    private float mStickyOffset;
    private boolean mRedirectTouches;

    public MyStickyScrollView(Context context) {
        super(context);
    }

    public MyStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateCurrentSticky();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrentSticky();
    }

    /**
     * The stuck child is the last visible sticky child whose top has reached the scroll position.
     */
    private void updateCurrentSticky() {
        View sticky = null;
        View next = null;
        int scrollY = getScrollY();
        for (View view : mStickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (topInContent(view) <= scrollY) {
                sticky = view;
            } else {
                next = view;
                break;
            }
        }
        mCurrentSticky = sticky;
        mStickyOffset = 0;
        if (sticky != null && next != null) {
            mStickyOffset = Math.min(0, topInContent(next) - scrollY - sticky.getHeight());
        }
        invalidate();
    }

    private int topInContent(View view) {
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            parent = (View) parent.getParent();
        }
        return top;
    }

    private int leftInContent(View view) {
        int left = view.getLeft();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            left += parent.getLeft();
            parent = (View) parent.getParent();
        }
        return left;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentSticky != null) {
            int save = canvas.save();
            canvas.translate(leftInContent(mCurrentSticky), getScrollY() + mStickyOffset);
            canvas.clipRect(0, 0, mCurrentSticky.getWidth(), mCurrentSticky.getHeight());
            mCurrentSticky.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mRedirectTouches = mCurrentSticky != null
                    && ev.getY() <= mCurrentSticky.getHeight() + mStickyOffset
                    && ev.getX() >= leftInContent(mCurrentSticky)
                    && ev.getX() <= leftInContent(mCurrentSticky) + mCurrentSticky.getWidth();
        }
        if (mRedirectTouches && mCurrentSticky != null) {
            // Moves the event from the stuck copy onto the real child's place in the content.
            float shift = topInContent(mCurrentSticky) - getScrollY() - mStickyOffset;
            ev.offsetLocation(0, shift);
            boolean handled = super.dispatchTouchEvent(ev);
            ev.offsetLocation(0, -shift);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mRedirectTouches = false;
            }
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
