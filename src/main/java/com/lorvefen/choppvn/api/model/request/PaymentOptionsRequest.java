/*
 * Request body pairing a locale with the cart items and billing. Gson writes them under the keys
 * locale, cart and billing, while the Java fields keep an m prefix. All three values are set only
 * in the constructor, and the list and billing object are kept by reference, not copied.
 */
package com.lorvefen.choppvn.api.model.request;

import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.model.CartItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentOptionsRequest {

    @SerializedName("locale")
    private String mLocale;
    @SerializedName("cart")
    private List<CartItemModel> mCartList;
    @SerializedName("billing")
    private ServiceFeeResponseModel mBilling;

    /**
     * No argument is checked, so a null is stored as given.
     */
    public PaymentOptionsRequest(String locale, List<CartItemModel> cartList, ServiceFeeResponseModel billing) {
        this.mLocale = locale;
        this.mCartList = cartList;
        this.mBilling = billing;
    }

    public String getLocale() {
        return mLocale;
    }

    public List<CartItemModel> getCartList() {
        return mCartList;
    }

    public ServiceFeeResponseModel getBilling() {
        return mBilling;
    }
}
