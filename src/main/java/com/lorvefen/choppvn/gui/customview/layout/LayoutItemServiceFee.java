/*
 * Shows one service fee as a row: its type as the label and its amount through a MoneyLayout.
 * Every constructor inflates the same row layout into this view. setup then copies a
 * ServiceFeeDetail into the two child views.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

/**
 * A row showing the name and amount of one service fee.
 */
@Deprecated
public class LayoutItemServiceFee extends LinearLayout {
    private Context context;
    private LinearLayout lnContainer;

    private TextView tvNameServiceFee;
    private MoneyLayout tvBaseServiceFee;

    public LayoutItemServiceFee(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public LayoutItemServiceFee(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public LayoutItemServiceFee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    public LayoutItemServiceFee(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        init();
    }

    /**
     * inflate with a non-null root attaches the layout to this view and returns that root, so
     * lnContainer is this LinearLayout itself.
     */
    private void init() {
        lnContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_service_fee, this);
        tvNameServiceFee = lnContainer.findViewById(R.id.tv_name_service_fee);
        tvBaseServiceFee = lnContainer.findViewById(R.id.tv_base_service_fee);
    }

    /**
     * serviceFeeDetail must be non-null, or reading its amount throws. The double amount goes
     * straight to the MoneyLayout unformatted.
     */
    public void setup(ServiceFeeResponseModel.ServiceFeeDetail serviceFeeDetail) {
        double price = serviceFeeDetail.amount;
        String serviceFeeName = serviceFeeDetail.type;

        tvNameServiceFee.setText(serviceFeeName);
        tvBaseServiceFee.setValue(price);
    }
}
