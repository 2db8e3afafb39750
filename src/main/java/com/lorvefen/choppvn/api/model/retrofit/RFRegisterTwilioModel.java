package com.lorvefen.choppvn.api.model.retrofit;

/**
 * Request body registering a device for notifications: the user identity, the device token and
 * the binding type (e.g. "gcm").
 */
public class RFRegisterTwilioModel {
    private String identity;
    private String deviceToken;
    private String bindingType;

    public RFRegisterTwilioModel(String identity, String deviceToken, String bindingType) {
        this.identity = identity;
        this.deviceToken = deviceToken;
        this.bindingType = bindingType;
    }
}
