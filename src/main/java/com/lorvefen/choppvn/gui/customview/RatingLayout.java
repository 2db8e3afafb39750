/*
 * Five-star rating control: it inflates layout_rating into itself, wires each star button to this
 * view's click handler, and turns a tap on star n into a rating of n. setValue stores the rating,
 * lights stars 1 to n through their selected state, and then tells the registered OnRatingChanged
 * listener. The rating starts at 0 with no star touched and changes only through a click, since
 * setValue is private.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.MyUtils;

public class RatingLayout extends LinearLayout implements View.OnClickListener {
    private ImageButton mBtnStar1, mBtnStar2, mBtnStar3, mBtnStar4, mBtnStar5;
    /**
     * Current rating: 0 until the first tap, then 1 to 5.
     */
    private int mRateValue = 0;
    /**
     * Optional; while it is null, changes are stored but not reported.
     */
    private OnRatingChanged mOnRatingChanged;


    public RatingLayout(Context context) {
        super(context);
        initLayout(null, 0);
    }

    public RatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs, 0);
    }

    public RatingLayout(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        initLayout(attrs, defStyle);
    }


    public RatingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(attrs, defStyleAttr);
    }

    /**
     * Every constructor ends here; attrs and defStyle are accepted but not read. Any exception
     * while inflating or wiring the buttons is printed and swallowed, so star fields after the
     * failing step stay null.
     */
    private void initLayout(AttributeSet attrs, int defStyle) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(R.layout.layout_rating, this);

            mBtnStar1 = findViewById(R.id.btn_star_1);
            mBtnStar2 = findViewById(R.id.btn_star_2);
            mBtnStar3 = findViewById(R.id.btn_star_3);
            mBtnStar4 = findViewById(R.id.btn_star_4);
            mBtnStar5 = findViewById(R.id.btn_star_5);

            mBtnStar1.setOnClickListener(this);
            mBtnStar2.setOnClickListener(this);
            mBtnStar3.setOnClickListener(this);
            mBtnStar4.setOnClickListener(this);
            mBtnStar5.setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same value as getRateValue, widened to double.
     */
    public double getValue() {
        return mRateValue;
    }

    /**
     * Example: a value of 3 selects stars 1 to 3 and clears stars 4 and 5. A value outside 1 to 5
     * is still stored and reported but leaves the stars as they were.
     */
    private void setValue(int value) {
        try {
            mRateValue = value;
            switch (mRateValue) {
                case 1:
                    mBtnStar1.setSelected(true);
                    mBtnStar2.setSelected(false);
                    mBtnStar3.setSelected(false);
                    mBtnStar4.setSelected(false);
                    mBtnStar5.setSelected(false);

                    break;
                case 2:
                    mBtnStar1.setSelected(true);
                    mBtnStar2.setSelected(true);
                    mBtnStar3.setSelected(false);
                    mBtnStar4.setSelected(false);
                    mBtnStar5.setSelected(false);

                    break;

                case 3:
                    mBtnStar1.setSelected(true);
                    mBtnStar2.setSelected(true);
                    mBtnStar3.setSelected(true);
                    mBtnStar4.setSelected(false);
                    mBtnStar5.setSelected(false);

                    break;
                case 4:
                    mBtnStar1.setSelected(true);
                    mBtnStar2.setSelected(true);
                    mBtnStar3.setSelected(true);
                    mBtnStar4.setSelected(true);
                    mBtnStar5.setSelected(false);

                    break;
                case 5:
                    mBtnStar1.setSelected(true);
                    mBtnStar2.setSelected(true);
                    mBtnStar3.setSelected(true);
                    mBtnStar4.setSelected(true);
                    mBtnStar5.setSelected(true);
                    break;
            }

            // The listener runs after the star states are updated, so the display already matches
            // the value it receives.
            if (mOnRatingChanged != null) {
                mOnRatingChanged.onRatingChanged(mRateValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // When MyUtils.handleClickBlock returns true the click is dropped, so neither the rating
        // nor the listener is touched.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        // Each star id maps to its position; tapping the star already shown sets the same value
        // again and still notifies the listener.
        switch (v.getId()) {
            case R.id.btn_star_1:
                setValue(1);
                break;
            case R.id.btn_star_2:
                setValue(2);
                break;
            case R.id.btn_star_3:
                setValue(3);
                break;
            case R.id.btn_star_4:
                setValue(4);
                break;
            case R.id.btn_star_5:
                setValue(5);
                break;
        }
    }

    public int getRateValue() {
        return mRateValue;
    }

    public void setOnRatingChanged(OnRatingChanged onRatingChanged) {
        mOnRatingChanged = onRatingChanged;
    }

    /**
     * Called after each tap-driven rating change with the new value, 1 to 5.
     */
    public interface OnRatingChanged {
        public void onRatingChanged(int rateValue);
    }
}
