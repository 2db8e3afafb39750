package com.lorvefen.choppvn.api.model;

import com.lorvefen.choppvn.model.CartItemModel;

import java.util.List;

/**
 * Body of a promo code check: the code, the user, and the cart and billing it should apply to.
 */
public class PromoParam {
    private String promoteCode;
    private String userId;
    private ServiceFeeResponseModel billing;
    private List<CartItemModel> cart;

    public PromoParam() {
    }

    public PromoParam(String promoteCode, String userId, ServiceFeeResponseModel billing, List<CartItemModel> cart) {
        this.promoteCode = promoteCode;
        this.userId = userId;
        this.billing = billing;
        this.cart = cart;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBilling(ServiceFeeResponseModel billing) {
        this.billing = billing;
    }

    public void setCart(List<CartItemModel> cart) {
        this.cart = cart;
    }
}
