/*
 * Sets each product's cart quantity from the cart items, which are read once through
 * CartItemDao.getAll(). A product with no matching cart item gets 0, and any exception during the
 * lookup is caught and printed.
 */
package com.lorvefen.choppvn.api.apiutils;

import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Common function to process response of API
 */
public class ApiReuseCode {

    /**
     * Check the user already added the product to cart, if yes, set the quantity
     */
    public static int checkOrderedProduct(final ArrayList<ProductDbModel> products) {
        if (products != null) {
            try {
                List<CartItemModel> cartItemList = CartItemDao.getAll();

                for (ProductDbModel product : products) {
                    // Reset first, so a product that has left the cart shows 0 rather than an
                    // older quantity.
                    product.setQuantityFromCart(0);

                    if (cartItemList.size() > 0) {
                        // List.indexOf calls product.equals on each cart item, so a match depends
                        // on how ProductDbModel compares itself with a CartItemModel.
                        int index = cartItemList.indexOf(product);

                        if (index >= 0) {

                            product.setQuantityFromCart(cartItemList.get(index).getQuantity());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }
}
