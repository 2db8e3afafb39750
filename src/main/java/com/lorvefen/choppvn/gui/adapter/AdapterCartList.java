/*
 * Shows cart items as a flat list in one of two modes set by setScreenFrom. YOUR_CART shows the
 * ordered quantity, and ORDER_HISTORY shows the actual quantity and hides the delivery detail
 * block. getView binds the thumbnail, brand (origin first), packaging, name, quantity and line
 * total, and shows a free label for gift or unpriced items. A row click passes its position and
 * item to OnItemClickListener.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.List;
import com.lorvefen.choppvn.constant.Constant;

public class AdapterCartList extends ArrayAdapter<CartItemModel> {
    /**
     * Selects which quantity getView shows and totals: getQuantity for YOUR_CART,
     * getActualQuantity for ORDER_HISTORY.
     */
    public enum ScreenFrom {
        YOUR_CART,
        ORDER_HISTORY
    }

    private LayoutInflater mLayoutInflater = null;
    /**
     * Same list object passed to ArrayAdapter, so updateItem, clearAll and remove all change the
     * list the caller holds.
     */
    private List<CartItemModel> mObjects;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private ScreenFrom mScreenFrom = ScreenFrom.YOUR_CART; // Default value

    public AdapterCartList(Context pContext,  List<CartItemModel> objects) {
        super(pContext, R.layout.item_cart_item, objects);

        this.mObjects = objects;
        this.mContext = pContext;
        mLayoutInflater = LayoutInflater.from(pContext);
    }

    /**
     * Does not refresh the list itself, so rows already on screen keep the old mode until they are
     * bound again.
     */
    public void setScreenFrom(ScreenFrom pScreenFrom) {
        this.mScreenFrom = pScreenFrom;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of throwing.
        if (mObjects == null)
            return 0;

        return mObjects.size();
    }

    /**
     * pIndex must be within the list; List.set throws otherwise.
     */
    public void updateItem(int pIndex, CartItemModel item) {
        mObjects.set(pIndex, item);

        notifyDataSetChanged();
    }

    @Override
    public CartItemModel getItem(int pPosition) {
        // Out-of-range positions return null instead of throwing.
        if (pPosition < 0 || pPosition >= mObjects.size())
            return null;

        return mObjects.get(pPosition);
    }

    @Override
    public void remove(CartItemModel cartItem) {
        // ArrayAdapter removes the item from the shared list and, by default, notifies the list
        // view.
        super.remove(cartItem);
    }

    public void clearAll() {
        mObjects.clear();

        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int pPosition, View pConvertView, final ViewGroup pParent) {
        final ViewHolder holder;
        if (pConvertView == null) {
            pConvertView = mLayoutInflater.inflate(R.layout.item_cart_item, pParent, false);
            holder = new ViewHolder();
            holder.imgCartTheme = pConvertView.findViewById(R.id.img_product_theme);
            holder.tvBrand = pConvertView.findViewById(R.id.tv_brand);
            holder.tvProductName = pConvertView.findViewById(R.id.tv_product_name);
            holder.tvQuantity = pConvertView.findViewById(R.id.tv_quantity);
            holder.productTotalLayout = pConvertView.findViewById(R.id.layout_product_total);
            holder.rootItem = pConvertView.findViewById(R.id.layout_root);
            holder.tvTotalFree = pConvertView.findViewById(R.id.tv_total_free_oos);
            holder.tvPackaging = pConvertView.findViewById(R.id.tv_packaging);
            holder.rlDeliveryDetail = pConvertView.findViewById(R.id.cart_delivery_detail);

            pConvertView.setTag(holder);
        } else {
            holder = (ViewHolder) pConvertView.getTag();
        }

        final CartItemModel cart = mObjects.get(pPosition);
        if (cart != null) {
            try {
                // Clears the recycled row's old bitmap so it does not show while the new thumbnail
                // loads.
                holder.imgCartTheme.setImageBitmap(null);

                // url starts empty, so the check below always falls through to the item's
                // thumbnail.
                String url = "";

                if (TextUtils.isEmpty(url)) {
                    url = cart.getThumbnail();
                }

                GlideImageLoader.loadImage(mContext, holder.imgCartTheme, url);

                // Origin is shown when present; the brand is used only when the origin is empty.
                String strBrand = cart.getOrigin();
                if (TextUtils.isEmpty(strBrand)) {
                    strBrand = cart.getBrand();
                }
                holder.tvBrand.setText(strBrand);

                // Packaging in brackets wins over the unit; with neither, a single space is shown.
                // Example: packaging "1L" gives " (1L)".
                String strPackaging = " ";
                String unit = cart.getUnit();
                String packaging = cart.getPackaging();

                if (!TextUtils.isEmpty(packaging)) {
                    strPackaging = " (" + packaging + ")";
                } else if (!TextUtils.isEmpty(unit)) {
                    strPackaging = " " + unit;
                }

                holder.tvPackaging.setText(Util.applyKerning(strPackaging, 0.2f));

                holder.tvProductName.setText(cart.getName());

                if(mScreenFrom == ScreenFrom.YOUR_CART ){
                    holder.tvQuantity.setText(MyTextUtils.formatQuantityFloatValue(cart.getQuantity(), mContext));
                    holder.productTotalLayout.setValue(cart.getQuantity() * cart.getPrice());
                }else if (mScreenFrom == ScreenFrom.ORDER_HISTORY){
                    holder.rlDeliveryDetail.setVisibility(View.GONE);
                    holder.tvQuantity.setText(MyTextUtils.formatQuantityFloatValue(cart.getActualQuantity(), mContext));
                    Double payPrice =  cart.getActualQuantity() * cart.getPrice();
                    holder.productTotalLayout.setValue(payPrice);
                }

                // Gift or unpriced items hide the quantity and total and show the free label.
                // Other items recompute the total with the same mode rule, overwriting the value
                // set above. Example: price 15000 and actual quantity 2 in history give 30000.
                if((cart.getPrice() <= Constant.ZERO) || cart.isGiftProduct()){
                    // tvXSymbol is never bound to a view in this layout
                    if (holder.tvXSymbol != null) {
                        holder.tvXSymbol.setVisibility(View.GONE);
                    }
                    holder.tvQuantity.setVisibility(View.GONE);
                    holder.productTotalLayout.setVisibility(View.GONE);
                    holder.tvTotalFree.setVisibility(View.VISIBLE);
                }else {
                    holder.tvQuantity.setVisibility(View.VISIBLE);
                    holder.productTotalLayout.setVisibility(View.VISIBLE);
                    holder.tvTotalFree.setVisibility(View.GONE);
                    double payPrice = cart.getPrice();
                    holder.productTotalLayout.setValue(payPrice * (mScreenFrom == ScreenFrom.ORDER_HISTORY ? cart.getActualQuantity() : cart.getQuantity()));
                }

                // Rebound on each bind so a recycled row reports its current position and item.
                holder.rootItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(pPosition, cart);
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return pConvertView;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked row's position and the item bound to it.
     */
    public interface OnItemClickListener {
        void onItemClick(int pPosition, CartItemModel cart);
    }

    class ViewHolder {
        ImageView imgCartTheme;
        TextView tvBrand;
        TextView tvProductName;
        TextView tvQuantity;
        TextView tvXSymbol;
        MoneyLayout productTotalLayout;
        ViewGroup rootItem;
        TextView tvTotalFree;
        TextView tvPackaging;
        RelativeLayout rlDeliveryDetail;
    }
}
