/*
 * Keeps an order's five billing amounts as doubles behind getters only; the class never assigns
 * them itself, so each getter returns whatever value was written into its field when the object
 * was filled.
 */
package com.lorvefen.choppvn.model;

/**
 * Billing totals of an order. Missing keys read as 0.
 */
public class BillingModel {
    private double subtotal;
    private double usedPoints;
    private double credits;
    private double total;
    private double fee;

    public double getSubtotal() {
        return subtotal;
    }

    public double getUsedPoints() {
        return usedPoints;
    }

    public double getCredits() {
        return credits;
    }

    public double getTotal() {
        return total;
    }

    public double getFee() {
        return fee;
    }
}
