/*
 * Request body holding the order details used to ask for schedule times, built empty or copied
 * field by field from an OrderModel or an OrderBaseModel. Both copying constructors take the same
 * eight fields in the same order and leave fromDate unset, so it must be given through
 * setFromDate. Copy failures are caught and printed, so the object can end up only partly filled.
 */
package com.lorvefen.choppvn.api.model;

import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.DestinationModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.RecipientModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;

import java.util.ArrayList;

/**
 * Model holding the params to get schedule time.
 */

public class GetScheduleTimeParam {
    /**
     * Starts as an empty string, but a copying constructor overwrites it with whatever the order
     * returns, null included.
     */
    private String userId = "";
    private String location = "";
    private ServiceFeeResponseModel billing;
    private DestinationModel destination;
    private RecipientModel recipient;
    private ArrayList<CartItemModel> cart;
    private String notes;
    private String paymentType;
    /**
     * Neither copying constructor fills this field; it stays null until setFromDate is called.
     */
    private String fromDate;

    public GetScheduleTimeParam() {
    }

    /**
     * A null order leaves every field at its default. If a getter throws, copying stops there, and
     * only the fields set before it are kept.
     */
    public GetScheduleTimeParam(OrderModel order) {
        if (order != null) {
            try {
                setUserId(order.getUserId());
                setLocation(order.getUserLocation());
                setBilling(order.getBilling());
                setDestination(order.getDestination());
                setRecipient(order.getRecipient());
                setPaymentType(order.getPaymentType());
                setNotes(order.getNotes());
                // The cart list is stored as the reference the order returns, with no copy made
                // here, so later changes to that list show through this object.
                setCart(order.getCart());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the same fields in the same order as the OrderModel constructor, with the same
     * handling of null and exceptions.
     */
    public GetScheduleTimeParam(OrderBaseModel order) {
        if (order != null) {
            try {
                setUserId(order.getUserId());
                setLocation(order.getUserLocation());
                setBilling(order.getBilling());
                setDestination(order.getDestination());
                setRecipient(order.getRecipient());
                setPaymentType(order.getPaymentType());
                setNotes(order.getNotes());
                setCart(order.getCart());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DestinationModel getDestination() {
        return destination;
    }

    public void setDestination(DestinationModel destination) {
        this.destination = destination;
    }

    public RecipientModel getRecipient() {
        return recipient;
    }

    public void setRecipient(RecipientModel recipient) {
        this.recipient = recipient;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ArrayList<CartItemModel> getCart() {
        return cart;
    }

    public void setCart(ArrayList<CartItemModel> cart) {
        this.cart = cart;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ServiceFeeResponseModel getBilling() {
        return billing;
    }

    public void setBilling(ServiceFeeResponseModel billing) {
        this.billing = billing;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
}
