package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.api.model.retrofit.RFErrorModel;

/**
 * Reply to a password reset request. error is null when the reset mail was sent.
 */
public class TokenModel {
    private RFErrorModel error;

    public RFErrorModel getError() {
        return error;
    }
}
