/*
 * Feeds a RecyclerView with one row per order, showing the first cart item's thumbnail, the order
 * alias, its display status, its billing total and its display time. The adapter keeps the
 * caller's list reference, so getItemCount and binding read whatever that list holds at the time.
 * A tap on a row's root goes to the optional listener set through setOnOrderClickListener, with
 * the bound position and order. Holders are inflated from item_order and their fields are bound
 * with ButterKnife.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdapterLastOrderListRecycle extends RecyclerView.Adapter<AdapterLastOrderListRecycle.OrderVH> {

    private OnOrderClickListener mOnOrderClickListener;

    private Activity mActivity;
    private LayoutInflater mLayoutInflater = null;

    private List<OrderBaseModel> mObjects;

    public AdapterLastOrderListRecycle(Activity activity, ArrayList<OrderBaseModel> list, RecyclerView productListView) {
        try {
            mActivity = activity;
            mObjects = list;
            mLayoutInflater = LayoutInflater.from(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mObjects == null ? 0 : mObjects.size();
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        mOnOrderClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderVH holder, int position) {
        try {
            final OrderBaseModel order = mObjects.get(position);
            // A null order returns before any view is set, so the row keeps whatever it showed
            // before. An order whose cart is null or empty shows no image.
            if (order == null) {
                return;
            }

            ArrayList<CartItemModel> cartItemList = order.getCart();
            // Clears the recycled image first, so a holder reused for an order with no cart items
            // does not keep the previous order's thumbnail.
            holder.imgProuctTheme.setImageBitmap(null);
            if (cartItemList != null && cartItemList.size() > 0) {
                CartItemModel itemModel = cartItemList.get(0);

                String url = "";
                if (!TextUtils.isEmpty(url)) {
                    url = url;
                } else {
                    url = itemModel.getThumbnail();
                }

                GlideImageLoader.loadImage(mActivity, holder.imgProuctTheme, url);
            }

            String alias = order.getAlias();
            holder.tvOrderName.setText(alias);

            holder.tvOrderStatus.setText(order.getDisplayStatus(mActivity));

            // If getBilling returns null, this call throws and the outer catch skips the remaining
            // steps, so the row gets no click listener and no time.
            holder.moneyLayout.setValueNoFree(order.getBilling().getTotal());

            // A new listener is set on every bind, replacing the one from the holder's previous
            // use, and it captures the position and order of this bind.
            holder.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderClickListener != null) {
                        mOnOrderClickListener.onOrderClicked(position, order);
                    }
                }
            });

            holder.tvOrderTime.setText(order.getDisplayTime(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public OrderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.item_order, parent, false);
        return new OrderVH(view);
    }

    class OrderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_root)
        ViewGroup viewRoot;
        @BindView(R.id.img_product_theme)
        ImageView imgProuctTheme;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.layout_money)
        MoneyLayout moneyLayout;

        public OrderVH(@NonNull View itemView) {
            super(itemView);

            try {
                // A binding failure is printed and swallowed, so the view fields stay null and
                // later binds throw inside the catch in onBindViewHolder.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the adapter position and the order of a tapped row.
     */
    public interface OnOrderClickListener {
        public void onOrderClicked(int pos, OrderBaseModel order);
    }
}
