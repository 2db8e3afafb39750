/*
 * Plain holder of product data kept in public fields: name, prices, origin, description,
 * packaging, image URLs, store name and several display flags.
 */
package com.lorvefen.choppvn.model.demoheader;

import java.util.ArrayList;

public class HeaderProductModel {
    public String productName;
    public double productPrice;
    public String origin;
    public String description;
    public String packaging;
    public ArrayList<String> mListProductImageUrl;
    public boolean isSoldOut;
    public String nameStore;
    public String mThumeImageUrl;
    public double getDisplayFactor;
    public boolean hasLowerPrice;
    public double retailPrice;
    public boolean isShowOrigin;
    public boolean mIsFromCart;
}
