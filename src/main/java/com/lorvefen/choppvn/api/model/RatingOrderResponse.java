/*
 * Holds the result of rating an order: whether it completed and the cashback earned. Both values
 * are set by the constructor and can be changed later through the setters.
 */
package com.lorvefen.choppvn.api.model;

public class RatingOrderResponse {

    private boolean isComplete;
    private double earnedCashback;

    public RatingOrderResponse(boolean isComplete, double earnedCashback) {
        this.isComplete = isComplete;
        this.earnedCashback = earnedCashback;
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * The getter is isComplete and the setter setComplete, which follows bean naming for a boolean
     * property.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public double getEarnedCashback() {
        return earnedCashback;
    }

    public void setEarnedCashback(double earnedCashback) {
        this.earnedCashback = earnedCashback;
    }
}
