/*
 * Reply saying whether an on-demand order is possible and its fee; without annotations, Gson
 * matches keys to the field names.
 */
package com.lorvefen.choppvn.api.model.retrofit;

public class RFCheckOnDemandOrderResponse {
    private boolean canOrderOnDemand;
    public double onDemandFee;

    public boolean isCanOrderOnDemand() {
        return canOrderOnDemand;
    }

    public void setCanOrderOnDemand(boolean canOrderOnDemand) {
        this.canOrderOnDemand = canOrderOnDemand;
    }
}
