/*
 * Copies the five billing amounts of a BillingModel into public double fields once, at
 * construction, so later changes to the source model do not reach this object.
 */
package com.lorvefen.choppvn.model.modeltojson;

import com.lorvefen.choppvn.model.BillingModel;

public class BillingJsonModel {
    public double subtotal;
    public double usedPoint;
    public double credits;
    public double total;
    public double fee;

    public BillingJsonModel(BillingModel billingModel) {
        this.subtotal = billingModel.getSubtotal();
        // The field is singular, usedPoint, while the getter is getUsedPoints; keep the field name
        // as it is if anything reads it by name.
        this.usedPoint = billingModel.getUsedPoints();
        this.credits = billingModel.getCredits();
        this.total = billingModel.getTotal();
        this.fee = billingModel.getFee();
    }

}
