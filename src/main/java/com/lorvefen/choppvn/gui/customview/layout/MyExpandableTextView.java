package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvefen.choppvn.R;

/**
 * Holds a text (id expandable_text) shown at most COLLAPSED_LINES lines and a toggle (id
 * expand_collapse). Tapping the toggle shows the whole text and hides the toggle; tapping the
 * text folds it again. The toggle is hidden when the text fits anyway.
 */
public class MyExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private TextView mTextView;
    private View mToggle;
    private boolean mExpanded = false;

    public MyExpandableTextView(Context context) {
        super(context);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView = findViewById(R.id.expandable_text);
        mToggle = findViewById(R.id.expand_collapse);
        if (mTextView != null) {
            mTextView.setMaxLines(COLLAPSED_LINES);
            mTextView.setOnClickListener(this);
        }
        if (mToggle != null) {
            mToggle.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mToggle && !mExpanded) {
            mExpanded = true;
        } else if (v == mTextView && mExpanded) {
            mExpanded = false;
        } else {
            return;
        }
        mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTextView == null || mToggle == null || mTextView.getLayout() == null) {
            return;
        }
        // The whole text's line count decides whether there is anything to unfold.
        int lines = mTextView.getLayout().getLineCount();
        boolean longer = lines > COLLAPSED_LINES
                || (lines > 0 && mTextView.getLayout().getEllipsisCount(lines - 1) > 0);
        int toggleVisibility = longer && !mExpanded ? VISIBLE : GONE;
        if (mToggle.getVisibility() != toggleVisibility) {
            mToggle.setVisibility(toggleVisibility);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
