/*
 * Shows a money amount with an optional currency symbol; both texts are styled from the
 * MoneyLayout XML attributes when the view is built. initLayout inflates layout_money into this
 * layout and styles its two text views. setValue and setValueNoFree later store the amount and
 * write its formatted text. The other setters change the color, typeface or strike-through of the
 * texts after construction.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.FontUtils;
import com.lorvefen.choppvn.utility.MyTextUtils;

import java.text.DecimalFormat;

public class MoneyLayout extends LinearLayout {
    private TextView tvValue;
    private TextView tvSymbol;
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private double value;
    
    public MoneyLayout(Context context) {
        super(context);
        // Null attrs makes every attribute below fall back to its default.
        initLayout(null, 0);
    }
    
    public MoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs, 0);
    }
    
    public MoneyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(attrs, defStyleAttr);
    }
    
    public MoneyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(attrs, defStyleAttr);
    }
    
    private void initLayout(AttributeSet attrs, int defStyleAttr) {
        Context context = getContext();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoneyLayout, defStyleAttr, 0);
        // Attributes are read by index from the MoneyLayout array. Dimensions come back in pixels,
        // which is why setTextSize uses COMPLEX_UNIT_PX below.
        int textValueColor = ta.getColor(2, ContextCompat.getColor(getContext(), R.color.my_grey));
        float textValueSize = ta.getDimension(4, getResources().getDimension(R.dimen.text_size_16));
        float textSybolSize = ta.getDimension(1,
                                              getResources().getDimension(R.dimen.text_size_money_8));
        // Defaults to -1 when unset. Only 0 switches both texts to Lato regular; any other value
        // keeps the layout's font.
        int styleFace = ta.getInt(3, -1);
        AppLogger.verbose("textStyle " + styleFace);
        boolean showSymbol = ta.getBoolean(0, false);
        ta.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_money, this);
        tvValue = (TextView) findViewById(R.id.tv_money_value);
        tvValue.setTextColor(textValueColor);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textValueSize);
        if (styleFace == 0) {
            tvValue.setTypeface(FontUtils.INSTANCE.getLatoRegular400());
        }
        
        tvSymbol = (TextView) findViewById(R.id.tv_money_symbol);
        tvSymbol.setTextColor(textValueColor);
        tvSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSybolSize);
        if (styleFace == 0) {
            tvSymbol.setTypeface(FontUtils.INSTANCE.getLatoRegular400());
        }
        
        // The symbol is hidden unless the boolean attribute is true.
        tvSymbol.setVisibility(showSymbol ? VISIBLE : GONE);
    }
    
    public double getValue() {
        return value;
    }
    
    public void setValue(double value) {
        this.value = value;
        // This is an exact double comparison, so only this precise constant shows "0.000". A zero
        // amount shows the free string instead of a number.
        if (value == -1.0313558635) {
            tvValue.setText("0.000");
        } else if (value == 0) {
            tvValue.setText(R.string.free);
        } else {
            tvValue.setText(MyTextUtils.formatMoneyFloatValue(value, getContext()));
        }
    }
    
    public void setValueNoFree(double value) {
        this.value = value;
        // Unlike setValue, zero is shown as "0" rather than the free string.
        if (value == 0) {
            tvValue.setText("0");
        } else {
            tvValue.setText(MyTextUtils.formatMoneyFloatValue(value, getContext()));
        }
    }
    
    /**
     * Takes a color resource id, not a color int, because the value is resolved through
     * ContextCompat.getColor.
     */
    public void setTextValueColor(int color) {
        tvValue.setTextColor(ContextCompat.getColor(getContext(), color));
    }
    
    public void setStyleface(Typeface typeface) {
        tvValue.setTypeface(typeface);
    }
    
    public void deleteText() {
        // ORs in the strike-through flag, so repeated calls keep it; nothing in this class clears
        // it.
        tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    
    /**
     * Like setTextValueColor, this expects a color resource id.
     */
    public void setTextSymbolColor(int color) {
        tvSymbol.setTextColor(ContextCompat.getColor(getContext(), color));
    }
    
    
}
