package com.lorvefen.choppvn.api.model.retrofit;

/**
 * The gift drawn by a random redeem. Its fields hold the gift product list and the photos of the
 * gift.
 */
public class RFRandomRedeem {
    private RFRandomRedeemFields fields;

    public RFRandomRedeemFields getFields() {
        return fields;
    }
}
