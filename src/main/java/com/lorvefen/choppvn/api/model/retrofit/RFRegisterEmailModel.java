/*
 * Sign-up payload for an email account, used as the user part of RFRegisterModel. The constructor
 * sets every field once. The class has no getters, so the values leave the object only through
 * reflective serialization, where field names become the keys, or through toString.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.lorvefen.choppvn.model.ReferralMarketingModel;

public class RFRegisterEmailModel {
    private String email;
    private String password;
    private String phone;
    private String firstName;
    private String lastName;
    private String fullName;
    private String locale;
    private String platform;
    private String invitationCode;
    private String language; //the language of customer app
    private String deviceToken;
    /**
     * Nested model, serialized as a sub-object under the key referral.
     */
    private ReferralMarketingModel referral;

    /**
     * The parameter order puts language before platform and invitationCode, unlike the field
     * declarations, so callers must follow this signature and not the field list.
     */
    public RFRegisterEmailModel(String email,
                                String password,
                                String phone,
                                String firstName,
                                String lastName,
                                String fullName,
                                String locale,
                                String language,
                                String platform,
                                String invitationCode,
                                String deviceToken,
                                ReferralMarketingModel referral) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.locale = locale;
        this.platform = platform;
        this.invitationCode = invitationCode;
        this.language = language;
        this.deviceToken = deviceToken;
        this.referral = referral;
    }

    /**
     * Lists every field in declaration order and prints referral through its own toString.
     */
    @Override
    public String toString() {
        return "RFRegisterEmailModel{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", locale='" + locale + '\'' +
                ", platform='" + platform + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", language='" + language + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", referral=" + referral +
                '}';
    }
}
