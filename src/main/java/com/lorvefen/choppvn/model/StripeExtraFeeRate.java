/*
 * Holds an extra-fee rate text in two locale variants, en and vi, with getters only.
 */
package com.lorvefen.choppvn.model;

import java.io.Serializable;

public class StripeExtraFeeRate implements Serializable {
    private String en;
    private String vi;

    public String getEn() {
        return en;
    }

    public String getVi() {
        return vi;
    }
}
