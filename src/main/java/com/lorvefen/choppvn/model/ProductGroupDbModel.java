/*
 * Turns a parsed product group into database-side product models by copying the group's tag and
 * wrapping each product. When a cart list is given, it also fills in the quantity already in the
 * cart. Two groups count as equal when their tags share an id, and toString gives the whole object
 * as Gson JSON.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupDbModel {

    private ProductGroupJsonModel.Tag tag;
    private ArrayList<ProductDbModel> products = new ArrayList<>();
    private int headerId;

    public ProductGroupDbModel() {
        products = new ArrayList<>();
    }

    public ProductGroupDbModel(ProductGroupJsonModel productGroupModel, List<CartItemModel> cartItemList) {
        // A null group leaves tag null and products empty, since the field initializer has already
        // created the list.
        if (productGroupModel == null)
            return;
        tag = productGroupModel.getTag();
        ArrayList<ProductToParseJsonModel> productList = productGroupModel.getProducts();
        if (productList != null) {
            for (ProductToParseJsonModel item : productList) {
                ProductDbModel pModel = new ProductDbModel(item);

                if(cartItemList != null) {
                    try {
                        // Check qty in cart:
                        if (cartItemList.size() > 0) {
                            // indexOf calls pModel.equals on each cart item, so the match depends
                            // on how ProductDbModel compares itself with a CartItemModel.
                            int index = cartItemList.indexOf(pModel);
                            if (index >= 0) {
                                CartItemModel cartItemModel = cartItemList.get(index);
                                pModel.setQuantityFromCart(cartItemModel.getQuantity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                products.add(pModel);
            }
        }
    }

    public ProductGroupJsonModel.Tag getTag() {
        return tag;
    }

    public void setTag(ProductGroupJsonModel.Tag tag) {
        this.tag = tag;
    }

    public ArrayList<ProductDbModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductDbModel> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            ProductGroupDbModel variantItem = (ProductGroupDbModel) obj;
            // A non-group argument, a null argument, a null tag or a null id throws here and falls
            // back to identity comparison below.
            return this.getTag().getId().equals(variantItem.getTag().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
