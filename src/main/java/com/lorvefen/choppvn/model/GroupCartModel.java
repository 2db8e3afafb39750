/*
 * Groups a store's cart items under one store id, name and delivery time, and totals their price.
 * The item list is final and owned by this object: setItemList replaces its contents instead of
 * swapping the reference, so references taken earlier through getItemList keep seeing the current
 * items. Equality and hashing go by storeId, so a set or list lookup treats two groups for the
 * same store as one.
 */
package com.lorvefen.choppvn.model;

import java.util.ArrayList;
import com.lorvefen.choppvn.constant.Constant;

public class GroupCartModel {
    private String storeId;
    private String storeName;
    private String deliveryTime;
    private final ArrayList<CartItemModel> itemList;

    public GroupCartModel() {
        this.itemList = new ArrayList<>();
    }

    public GroupCartModel(String storeId) {
        this.itemList = new ArrayList<>();
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Returns the live list; adding to it changes this group directly.
     */
    public ArrayList<CartItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<CartItemModel> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
    }

    /**
     * Sums item subtotals, skipping gift products and items whose price is not above
     * Constant.ZERO. A VIP profile uses the VIP subtotal; a null or non-VIP profile uses the
     * regular subtotal. Example: items with subtotals 50000 and 30000, where the second is a gift,
     * give 50000.
     */
    public double getTotalStorePrice(UserProfileModel userProfileModel) {
        double totalStorePrice = 0;
        for (CartItemModel cartItemModel : itemList) {
            if(cartItemModel.isGiftProduct())
            {
                continue;
            }
            double currentPrice = cartItemModel.getPrice();
            if(currentPrice> Constant.ZERO) {
                if(userProfileModel!=null&&userProfileModel.isVIP()){
                    totalStorePrice += cartItemModel.getSubTotalVipPrice();
                }
                else{
                    cartItemModel.getSubTotalPrice();
                    totalStorePrice += cartItemModel.getSubTotalPrice();
                }
            }
        }
        return totalStorePrice;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof GroupCartModel)
                return ((GroupCartModel) obj).getStoreId().equals(getStoreId());
        } catch (Exception e) {
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the storeId hash so that groups equal by storeId also hash alike; a null storeId
        // falls back to the identity hash.
        return storeId != null ? storeId.hashCode() : super.hashCode();
    }
}
