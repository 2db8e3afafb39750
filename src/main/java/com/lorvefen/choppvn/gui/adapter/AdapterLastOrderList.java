/*
 * Feeds a ListView with past orders, one row per order. Each row shows an image from the first
 * cart item, the order alias, status, time and billing total. Rows are recycled: getView inflates
 * a row only when no old one is offered, and keeps its holder in the view's tag. Taps report only
 * the row position to the listener.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.eventhandle.OnMyItemClickListener;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdapterLastOrderList extends ArrayAdapter<OrderModel> {

    private List<OrderModel> mObjects;
    private LayoutInflater mLayoutInflater = null;
    private OnMyItemClickListener mOnMyItemClickListener;
    private Context mContext;

    public AdapterLastOrderList(Context context, List<OrderModel> objects) {
        super(context, R.layout.item_order, objects);
        // The same list is given to ArrayAdapter and kept here. So clearAll empties the caller's
        // list too, and the count and rows are read straight from it.
        this.mObjects = objects;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        if (mObjects == null)
            return 0;
        return mObjects.size();
    }

    @Override
    public OrderModel getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        if (position >= 0 && position < mObjects.size()) {
            return mObjects.get(position);
        }
        return null;
    }

    /**
     * Empties the shared list and redraws, leaving no rows.
     */
    public void clearAll() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.mOnMyItemClickListener = onMyItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Reusing convertView and its tagged holder avoids inflating the layout and looking up
        // views again for every row while the list scrolls.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        OrderModel item = mObjects.get(position);

        if (item != null) {
            ArrayList<CartItemModel> cartItems = item.getCart();
            // Clearing the image first stops a recycled row from showing the previous order's
            // image. This covers both the time while the new image loads and orders whose cart is
            // empty.
            holder.imgProuctTheme.setImageBitmap(null);
            // The image is the first cart item's, when the cart has one; the rest is the order's.
            if (cartItems != null && cartItems.size() > 0) {

                CartItemModel product = cartItems.get(0);

                String urlImg = TextUtils.isEmpty("") ? product.getThumbnail() : "";

                //img Thumbnail
                GlideImageLoader.loadImage(mContext, holder.imgProuctTheme, urlImg);
            }

            String orderAlias = item.getAlias();
            holder.tvOrderName.setText(orderAlias);

            // The order formats its own status and time text using the context.
            String status = item.getDisplayStatus(mContext);
            holder.tvOrderStatus.setText(status);

            String time = item.getDisplayTime(mContext);
            holder.tvOrderTime.setText(time);

            //set money
            double total = item.getBilling().getTotal();
            holder.moneyLayout.setValue(total);
        }

        // Set on every call so the listener gets this row's current position, not the one the
        // recycled view had before.
        holder.viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyItemClickListener != null)
                    mOnMyItemClickListener.onItemClicked(position);
            }
        });

        return convertView;
    }


    class ViewHolder {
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


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
