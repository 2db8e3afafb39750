/*
 * Lists service fee lines, each showing a type label and an amount in a MoneyLayout. The isCredit
 * flag is fixed at construction and decides, for every row alike, whether amounts are shown
 * negated.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;

import java.util.ArrayList;

public class AdapterServiceFeeDetail extends RecyclerView.Adapter<AdapterServiceFeeDetail.ServiceFeeDetailVH> {
    private Context context;
    private ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> details;
    private boolean isCredit;

    public AdapterServiceFeeDetail(Context context, ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> details, boolean isCredit) {
        this.context = context;
        this.details = details;
        this.isCredit = isCredit;
    }

    @Override
    public ServiceFeeDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_fee_detail, parent, false);
        return new ServiceFeeDetailVH(view);
    }

    @Override
    public void onBindViewHolder(ServiceFeeDetailVH holder, int position) {
        holder.bind(details.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return details == null ? 0 : details.size();
    }

    /**
     * A non-static inner class, so bind() can read the adapter's isCredit field.
     */
    protected class ServiceFeeDetailVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layout_money_amount)
        MoneyLayout moneyAmount;

        public ServiceFeeDetailVH(View itemView) {
            super(itemView);
            // ButterKnife fills tvType and moneyAmount through the ServiceFeeDetailVH binding
            // class before bind() is ever called.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ServiceFeeResponseModel.ServiceFeeDetail serviceFeeDetail) {
            String type = serviceFeeDetail.getType();
            if (!TextUtils.isEmpty(type)) {
                // Types starting with "rec" are mapped to a store name by
                // ReuseCodeUtils.getStoreName. Other non-empty types are shown as they are, and an
                // empty or null type is passed to setText unchanged.
                if (type.startsWith("rec")) {
                    type = ReuseCodeUtils.getStoreName(type);
                } else {
                    type = serviceFeeDetail.getType();
                }
            }
            tvType.setText(type);
            // For a credit, an amount of 15000 is shown as -15000; otherwise the amount is shown
            // as returned.
            if (isCredit) {
                moneyAmount.setValue(-serviceFeeDetail.getAmount());
            } else {
                moneyAmount.setValue(serviceFeeDetail.getAmount());
            }
        }
    }
}
