package com.lorvefen.choppvn.api.model;

import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.DestinationModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.RecipientModel;

import java.util.ArrayList;

/**
 * Body of a service fee request. begin and end are the chosen delivery slot as "dd/MM/yyyy
 * HH:mm:ss", or "_" when none is chosen; location is "longitude,latitude".
 */
public class ServiceFeeParam {
    private String userId;
    private ArrayList<CartItemModel> cart;
    private ServiceFeeResponseModel billing;
    private String locale;
    private String begin;
    private String end;
    private boolean isCreditUsed;
    private String orderPromoteCode;
    private String location;
    private DestinationModel destination;
    private RecipientModel recipient;
    private String paymentType;
    private String notes;

    public ServiceFeeParam() {
    }

    /**
     * Takes the order's user, cart, billing, location, destination, recipient, payment type,
     * notes, promo code and credit use. A null order leaves every field unset.
     */
    public ServiceFeeParam(OrderModel order) {
        if (order == null) {
            return;
        }
        userId = order.getUserId();
        cart = order.getCart();
        billing = order.getBilling();
        location = order.getUserLocation();
        destination = order.getDestination();
        recipient = order.getRecipient();
        paymentType = order.getPaymentType();
        notes = order.getNotes();
        orderPromoteCode = order.getOrderPromoteCode();
        isCreditUsed = order.isCreditUsed();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<CartItemModel> getCart() {
        return cart;
    }

    public void setCart(ArrayList<CartItemModel> cart) {
        this.cart = cart;
    }

    public ServiceFeeResponseModel getBilling() {
        return billing;
    }

    public void setBilling(ServiceFeeResponseModel billing) {
        this.billing = billing;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public boolean isCreditUsed() {
        return isCreditUsed;
    }

    public void setCreditUsed(boolean creditUsed) {
        isCreditUsed = creditUsed;
    }

    public String getOrderPromoteCode() {
        return orderPromoteCode;
    }

    public void setOrderPromoteCode(String orderPromoteCode) {
        this.orderPromoteCode = orderPromoteCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
