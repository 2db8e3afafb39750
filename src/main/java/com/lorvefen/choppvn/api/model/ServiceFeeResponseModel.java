package com.lorvefen.choppvn.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable billing breakdown with totals and fees as doubles, itemised detail lists, and a
 * payment type and status. Fields are public and most also have a getter/setter pair, so both
 * routes read and write the same values. GetScheduleTimeParam and PaymentOptionsRequest carry an
 * instance of this class as their billing. The PAYMENT_STATUS constants hold the lowercase strings
 * pending, success and failed.
 */
public class ServiceFeeResponseModel implements Serializable {
    public static final String PAYMENT_STATUS_PENDING = "pending";
    public static final String PAYMENT_STATUS_SUCCESS = "success";
    public static final String PAYMENT_STATUS_FAILED = "failed";

    /**
     * Every amount starts at 0, so a newly constructed instance reports zero for each total, fee
     * and credit until it is set.
     */
    public double serviceFee = 0;

    public double shippingFee = 0;

    public double credits = 0;

    public double subtotal = 0;

    public double total = 0;

    public double fee = 0;

    public double currentCredits = 0;

    public double creditCardFee = 0;

    public double earnedCashback = 0;

    /**
     * The detail lists have no initial value and stay null until assigned, so code that reads them
     * must handle null.
     */
    public ArrayList<ServiceFeeDetail> serviceFeeDetail;

    public ArrayList<ServiceFeeDetail> shippingFeeDetail;

    public ArrayList<ServiceFeeDetail> bonusCredits;

    public ArrayList<ServiceFeeDetail> creditCardFeeDetail;

    /**
     * paidDetail has no getter or setter and is reached only through the public field.
     */
    public ArrayList<PaidDetail> paidDetail;

    public String paymentType;

    /**
     * Plain string with no check against the PAYMENT_STATUS constants; any value can be stored.
     */
    public String paymentStatus;


    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public ArrayList<ServiceFeeDetail> getServiceFeeDetail() {
        return serviceFeeDetail;
    }

    public void setServiceFeeDetail(ArrayList<ServiceFeeDetail> serviceFeeDetail) {
        this.serviceFeeDetail = serviceFeeDetail;
    }

    public ArrayList<ServiceFeeDetail> getShippingFeeDetail() {
        return shippingFeeDetail;
    }

    public void setShippingFeeDetail(ArrayList<ServiceFeeDetail> shippingFeeDetail) {
        this.shippingFeeDetail = shippingFeeDetail;
    }

    public ArrayList<ServiceFeeDetail> getBonusCredits() {
        return bonusCredits;
    }

    public void setBonusCredits(ArrayList<ServiceFeeDetail> bonusCredits) {
        this.bonusCredits = bonusCredits;
    }

    public double getCurrentCredits() {
        return currentCredits;
    }

    public void setCurrentCredits(double currentCredits) {
        this.currentCredits = currentCredits;
    }

    public double getCreditCardFee() {
        return creditCardFee;
    }

    public void setCreditCardFee(double creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public ArrayList<ServiceFeeDetail> getCreditCardFeeDetail() {
        return creditCardFeeDetail;
    }

    public void setCreditCardFeeDetail(ArrayList<ServiceFeeDetail> creditCardFeeDetail) {
        this.creditCardFeeDetail = creditCardFeeDetail;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getEarnedCashback() {
        return earnedCashback;
    }

    public void setEarnedCashback(double earnedCashback) {
        this.earnedCashback = earnedCashback;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * One line of a fee breakdown: a type label, empty by default, and an amount, 0 by default. It
     * implements Serializable so lists of it can be written with the Serializable parent.
     */
    public static class ServiceFeeDetail implements Serializable {
        public String type = "";
        public double amount = 0;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
